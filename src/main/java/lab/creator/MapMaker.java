package lab.creator;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;

import javax.imageio.ImageIO;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Main window of the map maker: a 10 by 10 grid of map fields, numbered 1 to 100 row by row.
 * Clicking a field opens its event window. Beside the grid stands the list of the 28 tiles.
 */
public class MapMaker extends JFrame {

    /** True while an event window is open; no second one opens until it is saved or closed. */
    boolean eventopen;
    /** Event type of each field, the index in event's combo list; slot n-1 belongs to field n. */
    int[] events = new int[100];
    /** Message of each field's message event; slot n-1 belongs to field n. */
    String[] emsg = new String[100];
    /** Tile images under keys 0 to 27, as labimglist needs them. */
    HashMap<Integer,BufferedImage> images = new HashMap<Integer,BufferedImage>();

    public MapMaker() {
        setIconImage(new ImageIcon(getClass().getResource("/lab/creator/images/labc.png")).getImage());
        try {
            for (int i=0;i<=27;i++) {
                images.put(i, ImageIO.read(getClass().getResource("/lab/creator/images/tile"+i+".png")));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        initComponents();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Kreator labiryntu");
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new GridLayout(10, 10));
        for (int i = 1; i <= 100; i++) {
            JButton field = new JButton(String.valueOf(i));
            field.setMargin(new Insets(0, 0, 0, 0));
            field.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    fieldActionPerformed(evt);
                }
            });
            jPanel1.add(field);
        }
        getContentPane().add(jPanel1, new AbsoluteConstraints(20, 20, 500, 500));

        // labimglist draws cell i with image i, whatever the entry; one entry per tile.
        jList1.setListData(images.keySet().toArray());
        jList1.setCellRenderer(new labimglist(images));
        jScrollPane1.setViewportView(jList1);
        getContentPane().add(jScrollPane1, new AbsoluteConstraints(540, 20, 70, 500));

        setBounds(0, 0, 630, 580);
    }

    /**
     * The button's text is its field number.
     */
    private void fieldActionPerformed(ActionEvent evt) {
        if (!eventopen) {
            new event(this, Integer.parseInt(evt.getActionCommand())).setVisible(true);
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new MapMaker().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private JList<Object> jList1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    // End of variables declaration
}
