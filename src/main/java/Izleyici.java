/**
 * Adds SurName and SinemaId; Main matches SinemaId against a Sinema's Id to count seats.
 */
public class Izleyici extends CommonFeature {
    public String SurName;
    public int SinemaId;
}
