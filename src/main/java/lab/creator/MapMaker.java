package lab.creator;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Main window of the map maker: a 10 by 10 grid of map fields, numbered 1 to 100 row by row.
 * Clicking a field opens its event window.
 */
public class MapMaker extends JFrame {

    /** True while an event window is open; no second one opens until it is saved or closed. */
    boolean eventopen;
    /** Event type of each field, the index in event's combo list; slot n-1 belongs to field n. */
    int[] events = new int[100];
    /** Message of each field's message event; slot n-1 belongs to field n. */
    String[] emsg = new String[100];

    public MapMaker() {
        setIconImage(new ImageIcon(getClass().getResource("/lab/creator/images/labc.png")).getImage());
        initComponents();
    }

    private void initComponents() {

        jPanel1 = new JPanel();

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

        setBounds(0, 0, 560, 580);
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
    private JPanel jPanel1;
    // End of variables declaration
}
