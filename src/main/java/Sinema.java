/**
 * Adds SalonNo and KoltukSayısı; Main caps the viewers for each cinema Id at KoltukSayısı.
 */
public class Sinema extends CommonFeature {
    public int SalonNo;
    public int KoltukSayısı;
}
