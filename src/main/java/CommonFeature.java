/**
 * Supplies the public Id and Name fields that Sinema and Izleyici inherit.
 */
abstract class CommonFeature {
    public int Id;
    public String Name;
}
