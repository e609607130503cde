/*
 * Stores Izleyici objects in one static list that every repository instance shares. It appends
 * non-null entries, deletes the first entry with a given Id, and hands callers the list itself.
 */
import java.util.ArrayList;
import java.util.List;

public class IzleyiciIRepository implements IRepository<Izleyici>{

    //class için belleğin bir noktasında bir kez yaratılacak olan alan.
    //KAPALI Encapsulation
    private static List<Izleyici> _izleyiciList = new ArrayList<>();

    @Override
    public void add(Izleyici entity) {
        if(entity != null)
        {
            _izleyiciList.add(entity);
            System.out.println("Ekleme işlemi başarılı.");
        }
        else
        {
            System.out.println("Ekleme işlemi başarısız.");
        }
    }

    @Override
    public void delete(int id) {
        // Only the first viewer with a matching Id is removed; when none matches, nothing is
        // printed.
        for(Izleyici izleyici : _izleyiciList){
            if(izleyici.Id == id)
            {
                _izleyiciList.remove(izleyici);
                System.out.println("Silme işlemi başarılı");
                // liste değiştiği için döngüden çıkılır
                break;
            }
        }
    }

    @Override
    public List<Izleyici> list() {
        // The live list is returned, so Main's loops see every later add and delete.
        return _izleyiciList;
    }
}
