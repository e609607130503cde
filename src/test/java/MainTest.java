/*
 * Drives the console program by feeding typed lines through Main.input and capturing System.out,
 * then checks the printed prompts and the two static repositories. Helpers seed cinemas and
 * viewers straight into those repositories, so menu runs and direct calls share one state, which
 * clearLists empties before each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {

    /**
     * The repositories are reached statically through Main, so without this, entries from one test
     * would change the counts in the next.
     */
    @BeforeEach
    void clearLists() {
        Main.sinemaIRepository.list().clear();
        Main.izleyiciIRepository.list().clear();
    }

    /** Types the lines into the program from Main.main; the menus run on until the input ends. */
    private static String type(String... lines) {
        // The trailing newline lets the last token be read before the input runs out.
        Main.input = new Scanner(String.join("\n", lines) + "\n");
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            // The menus stop only when the Scanner runs dry, so a normal return fails this
            // assertion.
            assertThrows(NoSuchElementException.class, () -> Main.main(new String[0]));
        } finally {
            // Restoring in finally keeps later output on the console even when the assertion
            // fails.
            System.setOut(out);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts: splitting
        // "x(4) Üst Menü" on "(4) Üst Menü" gives ["x", ""], so one match.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    private static void sinema(int id, String name, int salonNo, int koltukSayisi) {
        Sinema sinema = new Sinema();
        sinema.Id = id;
        sinema.Name = name;
        sinema.SalonNo = salonNo;
        sinema.KoltukSayısı = koltukSayisi;
        Main.sinemaIRepository.add(sinema);
    }

    private static Izleyici izleyici(int id, String name, String surName, int sinemaId) {
        Izleyici izleyici = new Izleyici();
        izleyici.Id = id;
        izleyici.Name = name;
        izleyici.SurName = surName;
        izleyici.SinemaId = sinemaId;
        Main.izleyiciIRepository.add(izleyici);
        return izleyici;
    }

    @Test
    void topMenuOpensBothSubMenusAndFourGoesBack() {
        // The top menu prints at start and again after each sub-menu's option 4, which makes
        // three; each sub-menu prints once.
        String out = type("1", "4", "2", "4");
        assertEquals(3, count(out, "(1) İzleyici"));
        assertEquals(2, count(out, "(4) Üst Menü"));
    }

    @Test
    void addsCinemasEGoesOnHGoesBack() {
        // Cinema fields are read as id, salon number, name, seat count; E asks for another cinema
        // and H returns to the top menu, which then prints a second time.
        String out = type("2", "1", "1", "5", "Alfa", "40", "E", "2", "6", "Beta", "2", "H");
        assertEquals(2, count(out, "Ekleme işlemi başarılı."));
        assertEquals(2, count(out, "(1) İzleyici"));
        Sinema beta = Main.sinemaIRepository.list().get(1);
        assertEquals(2, beta.Id);
        assertEquals(6, beta.SalonNo);
        assertEquals("Beta", beta.Name);
        assertEquals(2, beta.KoltukSayısı);
    }

    @Test
    void deletesCinemaById() {
        sinema(1, "Alfa", 5, 40);
        sinema(2, "Beta", 6, 2);
        String out = type("2", "2", "1", "H");
        assertTrue(out.contains("Silme işlemi başarılı"));
        assertEquals(1, Main.sinemaIRepository.list().size());
        assertEquals(2, Main.sinemaIRepository.list().get(0).Id);
    }

    @Test
    void listsCinemas() {
        sinema(1, "Alfa", 5, 40);
        String out = type("2", "3");
        assertTrue(out.contains("Id :1 Sinama Name: Alfa Salon No: 5 Koltuk Sayısı 40"));
    }

    @Test
    void addsViewerWhileSeatsLastAndRefusesFullOrUnknownCinema() {
        sinema(1, "Alfa", 5, 1);
        // With one seat, viewer 10 fills cinema 1, the next request for cinema 1 is refused as
        // full, and cinema 9 is refused as unknown.
        String out = type("1", "1", "1", "10", "Ali", "Veli", "E", "1", "E", "9", "H");
        assertTrue(out.indexOf("Id :1 Sinama Name: Alfa") < out.indexOf("Sinema Id seçiniz"));
        assertTrue(out.contains("10 Ali adlı izleyici salonuna başarıyla eklendi."));
        assertTrue(out.contains("Salonda yeterli sayıda koltuk yok."));
        assertTrue(out.contains("Bu ID'ye sahip bir sinema bulunamadı."));
        assertEquals(1, Main.izleyiciIRepository.list().size());
        Izleyici ali = Main.izleyiciIRepository.list().get(0);
        assertEquals("Veli", ali.SurName);
        assertEquals(1, ali.SinemaId);
    }

    @Test
    void deletesViewerByIdAfterListingThem() {
        izleyici(10, "Ali", "Veli", 1);
        // Viewers are listed before the id to delete is read.
        String out = type("1", "2", "10", "H");
        assertTrue(out.indexOf("Id 10 İsim: Ali") < out.indexOf("Silme işlemi başarılı"));
        assertTrue(Main.izleyiciIRepository.list().isEmpty());
    }

    @Test
    void listsViewers() {
        izleyici(10, "Ali", "Veli", 1);
        String out = type("1", "3");
        assertTrue(out.contains("Id 10 İsim: Ali Soyisim: Veli Sinema Id: 1"));
    }

    @Test
    void seatLimitCountsOnlyTheCinemasCurrentViewers() {
        sinema(1, "Alfa", 5, 1);
        // Can sits in cinema 2 and Ali is deleted, so cinema 1 has no current viewers and its
        // single seat is free.
        izleyici(20, "Can", "Er", 2);
        izleyici(10, "Ali", "Veli", 1);
        Main.izleyiciIRepository.delete(10);
        // Whitespace-separated tokens: cinema id, viewer id, name, surname, read by izleyiciEkle
        // with no menu around it.
        Main.input = new Scanner("1 11 Ayse Kaya\n");
        Main.izleyiciEkle();
        assertEquals(11, Main.izleyiciIRepository.list().get(1).Id);
    }

    @Test
    void deleteRemovesOnlyTheFirstEntryWithThatId() {
        sinema(1, "Alfa", 5, 40);
        // Two cinemas share id 1, and delete takes out only the earlier one.
        sinema(1, "Beta", 6, 40);
        Main.sinemaIRepository.delete(1);
        assertEquals("Beta", Main.sinemaIRepository.list().get(0).Name);
        izleyici(10, "Ali", "Veli", 1);
        Izleyici can = izleyici(10, "Can", "Er", 1);
        Main.izleyiciIRepository.delete(10);
        assertEquals(java.util.List.of(can), Main.izleyiciIRepository.list());
    }

    @Test
    void nullAddIsStoredNowhere() {
        // Both repositories are expected to leave a null out of their lists.
        Main.sinemaIRepository.add(null);
        Main.izleyiciIRepository.add(null);
        assertTrue(Main.sinemaIRepository.list().isEmpty());
        assertTrue(Main.izleyiciIRepository.list().isEmpty());
    }
}
