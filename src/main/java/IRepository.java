/*
 * Declares a generic store that adds entities, deletes by integer id, and lists them.
 */
import java.util.List;

public interface IRepository<T> {

    void add(T entity);

    void delete(int id);

    List<T> list();
}
