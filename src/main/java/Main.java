/*
 * Runs a console menu that records cinemas and the viewers placed in them, all held in memory.
 * ustMenu leads to a viewer or cinema submenu. Each submenu either loops on adds or deletes, or
 * lists entries, and goes back to the top by calling ustMenu again rather than by returning.
 * izleyiciEkle checks that the chosen cinema exists and that its viewer count is below
 * KoltukSayısı before it asks for the viewer. All methods share one Scanner, the two repositories
 * and the kontrol flag.
 */
import java.util.Scanner;

public class Main {

    /**
     * One Scanner on System.in serves every prompt; nextInt throws InputMismatchException when the
     * next token is not an integer.
     */
    static Scanner input  = new Scanner(System.in);

    //izleyiciRepository nesnesini yaratıyoruz
    //new anahtar kelimesi bize yeni bir nesne oluşturulmasında yardırmcı olacaktır.
    static SinemaIRepository sinemaIRepository = new SinemaIRepository();
    /**
     * Both repositories keep their lists in static fields, so these instances only give access to
     * that shared data.
     */
    static IzleyiciIRepository izleyiciIRepository = new IzleyiciIRepository();

    /**
     * Every assignment shown sets this to true, so answering H leaves a loop only by calling
     * ustMenu, which runs nested inside that loop.
     */
    static boolean kontrol = true;
    public static void main(String[] args) {

        // If ustMenu gets a choice other than 1 or 2 it returns, and control unwinds back here.
        ustMenu();
    }

    public static void izleyiciEkle(){

        // The cinemas are printed first so the user can see the valid Ids before typing one.
        sinemaListele();

        /*
        Eklemek için sinemaIRepository listesinden id aralığını verip
        o idli sinemaya ekleme yapmak istiyoruz
         */

        System.out.print("Sinema Id seçiniz: "); int sinemaID = input.nextInt();
        // Set when any cinema matches, so the not-found message prints only when no Id matched at
        // all.
        boolean bulundu = false;
        //foreach döngüsü
        for (Sinema sinema : sinemaIRepository.list()) {
            // Every cinema with this Id is handled, so if two cinemas share an Id, the seat check
            // and the prompts run once for each.
            if(sinema.Id == sinemaID){
                bulundu = true;
                System.out.println("Bu ID'ye sahip bir sinema bulundu.");

                // Counts the viewers already assigned to this cinema by scanning the whole viewer
                // list.
                int izleyiciSayisi = 0;
                for (Izleyici iz : izleyiciIRepository.list()) {
                    if (iz.SinemaId == sinemaID) {
                        izleyiciSayisi++;
                    }
                }

                //seçilen sinemaya ait hali hazırda eklenmiş olan izleyici sayısı koltuk sayısına ulaştıysa ekleme yapılmaz.
                if(izleyiciSayisi >= sinema.KoltukSayısı){
                    // Example: with KoltukSayısı 2 and two viewers already holding this SinemaId,
                    // 2 >= 2 holds and the viewer is refused.
                    System.out.println("Salonda yeterli sayıda koltuk yok.");
                    // Goes on to any further cinema with the same Id instead of asking for a
                    // viewer.
                    continue;
                }else{
                    Izleyici izleyici = new Izleyici();

                    // Any Id is accepted here, even one already in use; delete then removes only
                    // the first viewer with that Id.
                    System.out.print("İzleyici Id: "); izleyici.Id = input.nextInt();
                    // next reads a single token, so typing "Ahmet Can" stores Name "Ahmet" and
                    // leaves "Can" as the answer to the SurName prompt.
                    System.out.print("İzleyici Name: "); izleyici.Name = input.next();
                    System.out.print("İzleyici SurName: "); izleyici.SurName = input.next();

                    // Linking the viewer to the chosen cinema makes later seat counts for that
                    // cinema include it.
                    izleyici.SinemaId = sinemaID;

                    izleyiciIRepository.add(izleyici);
                    System.out.println(izleyici.Id + " " + izleyici.Name + " adlı izleyici salonuna başarıyla eklendi.");
                }
            }
        }
        if(!bulundu){
            System.out.println("Bu ID'ye sahip bir sinema bulunamadı.");
        }

    }
    public static void sinemaEkle(){
        Sinema sinema = new Sinema();
        System.out.print("Sinema Id :"); sinema.Id = input.nextInt();
        System.out.print("Salon No: "); sinema.SalonNo = input.nextInt();
        System.out.print("Sinema Name: "); sinema.Name = input.next();
        // With KoltukSayısı 0 or below, izleyiciEkle's starting count of 0 already meets it, so no
        // viewer can join this cinema.
        System.out.print("Koltuk Sayısı: "); sinema.KoltukSayısı = input.nextInt();
        System.out.println("Id :"+ sinema.Id +" Sinama Name: "+sinema.Name+" Salon No: "+ sinema.SalonNo+" Koltuk Sayısı " + sinema.KoltukSayısı);
        sinemaIRepository.add(sinema);
    }

public static void ustMenu(){
    System.out.println("(1) İzleyici");
    System.out.println("(2) Sinema");
    System.out.print("Seçim: ");
    // Only the first character of the token counts, so typing 12 selects option 1; any other
    // character matches no case and the method returns.
    char secim = input.next().charAt(0);
    switch (secim) {
        case '1' -> {
            altMenuIzleyici();
        }
        case '2' -> {
            altMenuSinema();
        }
    };
}

        /**
         * Options 1 and 2 loop on the shared kontrol flag, option 3 lists and then reopens the top
         * menu, and option 4 reopens it directly.
         */
        public static void altMenuIzleyici() {
            System.out.println("(1) Ekleme İşlemi");
            System.out.println("(2) Silme İşlemi");
            System.out.println("(3) Listeleme İşlemi");
            System.out.println("(4) Üst Menü");

            System.out.print("Seçim :");
            char secim = input.next().charAt(0);
            switch (secim) {

                case '1' -> {
                    // E and any unmatched letter both repeat the loop; H opens ustMenu inside this
                    // loop, and the loop resumes if that call ever returns.
                    while (kontrol) {
                        izleyiciEkle();
                        System.out.print("Devam etmek istiyorsanız (E) Hayır ise (H) tuşuna basınız: ");
                        char devam = input.next().charAt(0);
                        switch (devam) {
                            case 'E', 'e' -> {
                                kontrol = true;
                            }
                            case 'H', 'h' -> {
                                ustMenu();
                            }
                        }

                    }
                }
                case '2' -> {


                    while (kontrol) {
                        // Viewers are listed first so the user can see which Id to delete; an Id
                        // with no match deletes nothing.
                        izleyiciListele();
                        System.out.println("İzleyici Silme");
                        System.out.print("Id Seçiniz : ");
                        int deleteIzleyiciId = input.nextInt();
                        izleyiciIRepository.delete(deleteIzleyiciId);
                        System.out.print("Devam etmek istiyorsanız (E) Hayır ise (H) tuşuna basınız: ");
                        char devam = input.next().charAt(0);
                        switch (devam) {
                            case 'E', 'e' -> {
                                kontrol = true;
                            }
                            case 'H', 'h' -> {
                                ustMenu();
                            }
                        }
                    }
                }
                case '3' -> {
                    izleyiciListele();
                    // The top menu is reached by a nested call, so each trip through a submenu
                    // adds depth to the call stack.
                    ustMenu();

                }
                case '4' -> {
                    ustMenu();
                }
            }
        }

        /**
         * Same structure as altMenuIzleyici, applied to cinemas, with the same kontrol loops and
         * E/H handling.
         */
        public static void altMenuSinema() {
            System.out.println("(1) Ekleme İşlemi");
            System.out.println("(2) Silme İşlemi");
            System.out.println("(3) Listeleme İşlemi");
            System.out.println("(4) Üst Menü");

            System.out.print("Seçim :");
            char secim = input.next().charAt(0);
            switch (secim) {

                case '1' -> {
                    while (kontrol) {
                        sinemaEkle();
                        System.out.print("Devam etmek istiyorsanız (E) Hayır ise (H) tuşuna basınız: ");
                        char devam = input.next().charAt(0);
                        switch (devam) {
                            case 'E', 'e' -> {
                                kontrol = true;
                            }
                            case 'H', 'h' -> {
                                ustMenu();
                            }
                        }

                    }
                }
                case '2' -> {


                    // Unlike the viewer delete loop, no list is printed before the Id is asked
                    // for.
                    while (kontrol) {
                        System.out.println("Sinema Silme");
                        System.out.print("Id Seçiniz : ");
                        int deleteSinemaId = input.nextInt();
                        // Viewers holding this SinemaId stay in their list; a cinema added later
                        // with the same Id counts them toward its seats.
                        sinemaIRepository.delete(deleteSinemaId);
                        System.out.print("Devam etmek istiyorsanız (E) Hayır ise (H) tuşuna basınız: ");
                        char devam = input.next().charAt(0);
                        switch (devam) {
                            case 'E', 'e' -> {
                                kontrol = true;
                            }
                            case 'H', 'h' -> {
                                ustMenu();
                            }
                        }
                    }
                }
                case '3' -> {
                    sinemaListele();
                    ustMenu();

                }
                case '4' -> {
                    ustMenu();
                }
            }
        }


        /**
         * Reads the repository's live list, so it shows every add and delete made so far.
         */
        public static void sinemaListele(){
            System.out.println("Sinema Listesi");
            System.out.println("--------------");
            for (Sinema sinema : sinemaIRepository.list()) {
                System.out.println("Id :"+ sinema.Id +" Sinama Name: "+sinema.Name+" Salon No: "+ sinema.SalonNo+" Koltuk Sayısı " + sinema.KoltukSayısı);
            }
        }


    /**
     * Each line shows the viewer's SinemaId, so the user can tell which cinema a viewer is in.
     */
    public static void izleyiciListele(){
        System.out.println("İzleyici Listesi");
        System.out.println("----------------");
        for (Izleyici iz : izleyiciIRepository.list()) {
            System.out.println("Id "+ iz.Id +" İsim: "+ iz.Name + " Soyisim: " + iz.SurName + " Sinema Id: "+ iz.SinemaId);
        }
    }



}
