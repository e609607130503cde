/*
 * Holds Sinema objects in one static list that every instance shares. It appends non-null cinemas,
 * removes the first cinema with a given Id, and returns the list directly.
 */
import java.util.ArrayList;
import java.util.List;

public class SinemaIRepository implements IRepository<Sinema> {

    //class için belleğin bir noktasında bir kez yaratılacak olan alan.
    //KAPALI Encapsulation
    private static List<Sinema> _sinemaList = new ArrayList<>();


    @Override
    public void add(Sinema entity) {
        if(entity != null)
        {
            _sinemaList.add(entity);
            System.out.println("Ekleme işlemi başarılı.");
        }
        else
        {
            System.out.println("Ekleme işlemi başarısız.");
        }
    }

    @Override
    public void delete(int id) {
        // Removal stops at the first match, so a duplicated Id needs repeated calls; an unmatched
        // Id prints nothing.
        for (Sinema sinema : _sinemaList) {
            if(sinema.Id == id)
            {
                _sinemaList.remove(sinema);
                System.out.println("Silme işlemi başarılı");
                // liste değiştiği için döngüden çıkılır
                break;
            }
        }
    }

    @Override
    public List<Sinema> list() {
        // Callers receive the same list object, so their reads reflect every change.
        return _sinemaList;
    }



}
