/*
 * Tests drive the map maker's Swing window on the event thread. Each test builds a fresh visible
 * MapMaker, clicks a field button, finds the event window it opens, works that window's combo box,
 * text pane and "Zapisz" button, and then checks the events and emsg arrays and the eventopen
 * flag. Helpers find widgets by searching the component tree by class or button text. Every window
 * is disposed after each test, so eventWindows sees only windows opened by the current test.
 */
package lab.creator;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MapMakerTest {

    MapMaker mm;

    /** Runs the body on the event thread and rethrows what it throws. */
    static void onEdt(Runnable body) throws Throwable {
        // A one-slot array holds the failure because the lambda can capture only effectively final
        // locals. Rethrowing it on the calling thread keeps the original assertion error, so it
        // fails the test instead of being lost on the event thread.
        Throwable[] thrown = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                body.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        if (thrown[0] != null) {
            throw thrown[0];
        }
    }

    /**
     * The search is depth-first and adds a match before its children. As a result, get(0) is the
     * first match in tree order, and the JList inside the JScrollPane is still found.
     */
    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static AbstractButton button(Container c, String text) {
        // Text must match exactly, so "7" finds only field 7 and not 17 or 70. If no button has
        // that text, get() throws NoSuchElementException.
        return all(c, AbstractButton.class).stream().filter(b -> b.getText().equals(text)).findFirst().get();
    }

    static List<Window> eventWindows() {
        // Disposed windows stay in Window.getWindows(), so without the isDisplayable filter, event
        // windows closed earlier would still be counted.
        return Arrays.stream(Window.getWindows()).filter(w -> w instanceof event && w.isDisplayable()).collect(Collectors.toList());
    }

    /** Clicks field n and returns the one event window then open. */
    Window open(int n) {
        button(mm, String.valueOf(n)).doClick();
        // Requiring exactly one window also catches a click that opened a second one.
        assertEquals(1, eventWindows().size());
        return eventWindows().get(0);
    }

    @BeforeEach
    void start() throws Throwable {
        onEdt(() -> {
            mm = new MapMaker();
            mm.setVisible(true);
        });
    }

    @AfterEach
    void stop() throws Throwable {
        // This disposes the MapMaker and any event window, so the next test starts with no
        // displayable event window.
        onEdt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    @Test
    void fieldOpensItsEventWithTheStoredTypeAndBlocksASecondWindow() throws Throwable {
        onEdt(() -> {
            // Slot n-1 belongs to field n, so slot 41 is field 42.
            mm.events[41] = 3;
            Window w = open(42);
            assertEquals("Wydarzenie - pole nr 42", ((event) w).getTitle());
            assertEquals(3, all(w, JComboBox.class).get(0).getSelectedIndex());
            assertFalse(all(w, JTextPane.class).get(0).isVisible());
            assertTrue(mm.eventopen);
            // eventopen is already true here, so clicking field 7 must not open another window.
            button(mm, "7").doClick();
            assertEquals(1, eventWindows().size());
        });
    }

    @Test
    void savedMessageIsStoredAndShownAgain() throws Throwable {
        onEdt(() -> {
            Window w = open(7);
            all(w, JComboBox.class).get(0).setSelectedIndex(1);
            assertTrue(all(w, JTextPane.class).get(0).isVisible());
            all(w, JTextPane.class).get(0).setText("Witaj w labiryncie");
            button(w, "Zapisz").doClick();
            // Field 7 is stored at index 6.
            assertEquals(1, mm.events[6]);
            assertEquals("Witaj w labiryncie", mm.emsg[6]);
            assertFalse(mm.eventopen);
            assertTrue(eventWindows().isEmpty());

            w = open(7);
            assertEquals(1, all(w, JComboBox.class).get(0).getSelectedIndex());
            JTextPane text = all(w, JTextPane.class).get(0);
            assertTrue(text.isVisible());
            assertEquals("Witaj w labiryncie", text.getText());
        });
    }

    @Test
    void savingAnotherTypeKeepsTheOldMessage() throws Throwable {
        onEdt(() -> {
            mm.events[2] = 1;
            mm.emsg[2] = "stara";
            Window w = open(3);
            // Index 4 hides the text pane, so the text typed below is not saved and the old
            // message remains.
            all(w, JComboBox.class).get(0).setSelectedIndex(4);
            assertFalse(all(w, JTextPane.class).get(0).isVisible());
            all(w, JTextPane.class).get(0).setText("nowa");
            button(w, "Zapisz").doClick();
            assertEquals(4, mm.events[2]);
            assertEquals("stara", mm.emsg[2]);
        });
    }

    @Test
    void closingWithoutSavingStoresNothing() throws Throwable {
        onEdt(() -> {
            Window w = open(5);
            all(w, JComboBox.class).get(0).setSelectedIndex(1);
            all(w, JTextPane.class).get(0).setText("nic");
            // Dispatching WINDOW_CLOSING acts like the title-bar close button and skips the save
            // step.
            w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
            assertEquals(0, mm.events[4]);
            assertNull(mm.emsg[4]);
            assertFalse(mm.eventopen);
            assertTrue(eventWindows().isEmpty());
        });
    }

    @Test
    void tileListDrawsTileIAtEntryIAndFramesTheSelectedOne() throws Throwable {
        onEdt(() -> {
            JList list = all(mm, JList.class).get(0);
            ListCellRenderer r = list.getCellRenderer();
            // 28 entries, one for each image key from 0 to 27.
            assertEquals(28, list.getModel().getSize());
            for (int i = 0; i <= 27; i++) {
                JLabel cell = (JLabel) r.getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false);
                assertSame(mm.images.get(i), ((ImageIcon) cell.getIcon()).getImage());
                assertNull(cell.getBorder());
            }
            // The value is null because the renderer picks the image by index. Index 28 lies past
            // the last key, so it gets no icon.
            JLabel selected = (JLabel) r.getListCellRendererComponent(list, null, 5, true, false);
            assertEquals(Color.DARK_GRAY, ((LineBorder) selected.getBorder()).getLineColor());
            assertNull(((JLabel) r.getListCellRendererComponent(list, null, 28, false, false)).getIcon());
        });
    }
}
