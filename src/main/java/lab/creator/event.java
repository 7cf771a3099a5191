/*
 * Edits the event attached to one numbered field of a MapMaker map. The constructor marks the
 * map's event dialog as open, loads the stored event type and message for the field, and shows the
 * message editor only when the second entry is selected. The item listener keeps the editor's
 * visibility in step with the selection. Saving writes the selection, and for that type the
 * message, back to the MapMaker arrays before closing. Closing the window instead leaves the
 * arrays untouched. Both paths clear the open flag.
 */
package lab.creator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class event extends JFrame {

    /**
     * One-based field number; every array access uses fieldn-1, so field 1 maps to slot 0.
     */
    private int fieldn;
    MapMaker mm;
    public event(MapMaker mm, int fieldn) {
            setIconImage(new ImageIcon(getClass().getResource("/lab/creator/images/labc.png")).getImage());
        // Uses the parameter because this.mm is not assigned until later; the flag stays true
        // until save or window close resets it.
        mm.eventopen = true;
        initComponents();
        jLabel3.setVisible(false);
        jTextPane1.setVisible(false);
        this.fieldn = fieldn;
        this.setTitle("Wydarzenie - pole nr "+fieldn);
        this.mm=mm;
        // The stored value is used directly as a combo index, so it must lie in 0..7 or Swing
        // throws IllegalArgumentException.
        this.jComboBox1.setSelectedIndex(mm.events[fieldn-1]);
        // Sets the message editor's visibility from the loaded index whether or not the selection
        // change above fired the item listener.
        if (this.jComboBox1.getSelectedIndex() == 1) {
            this.jLabel3.setVisible(true);
            this.jTextPane1.setVisible(true);
        }
        // Any exception while reading the stored message is swallowed, so the dialog still opens
        // with an empty pane.
        try {
        this.jTextPane1.setText(mm.emsg[fieldn-1]);
        }
        catch(Exception e) {}
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jLabel2 = new JLabel();
        jPanel1 = new JPanel();
        jLabel3 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextPane1 = new JTextPane();
        jButton1 = new JButton();

        // Closing is routed through formWindowClosing so the open flag is reset before disposal.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setText("Rodzaj wydarzenia");
        getContentPane().add(jLabel1, new AbsoluteConstraints(20, 20, -1, -1));

        // The position of each entry is the integer stored in mm.events, so reordering or
        // inserting entries changes the meaning of saved values.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "Brak", "Wyświetl wiadomość", "Otworzenie skrzyni", "Tajemnicze pole", "Klucz", "Grzyby", "Potwór", "Koniec gry" }));
        jComboBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        getContentPane().add(jComboBox1, new AbsoluteConstraints(170, 15, 180, -1));

        jLabel2.setText("Dodatkowe parametry");
        getContentPane().add(jLabel2, new AbsoluteConstraints(20, 60, -1, -1));

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel3.setText("Wiadomość do wyświetlenia");

        jScrollPane1.setBorder(null);
        jScrollPane1.setViewportView(jTextPane1);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel3)
                    .addGap(18, 18, 18)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(jLabel3)))
                    .addContainerGap(91, Short.MAX_VALUE))
        );

        getContentPane().add(jPanel1, new AbsoluteConstraints(20, 90, 570, 180));

        jButton1.setText("Zapisz");
        jButton1.setPreferredSize(new Dimension(65, 23));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new AbsoluteConstraints(245, 290, 130, -1));

        // Fixed window size that fits the absolute positions above, since the frame is not
        // resizable.
        setBounds(0, 0, 636, 359);
    }

    /**
     * Runs on every select and deselect event, and sets visibility from the current index each
     * time.
     */
    private void jComboBox1ItemStateChanged(ItemEvent evt) {
        if (this.jComboBox1.getSelectedIndex() == 1) {
            this.jLabel3.setVisible(true);
            this.jTextPane1.setVisible(true);
        } else {
            this.jLabel3.setVisible(false);
            this.jTextPane1.setVisible(false);
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Selecting the fifth entry for field 5 stores 4 in events[4].
        this.mm.events[fieldn-1]=this.jComboBox1.getSelectedIndex();
        // The message is stored only for the second entry; other types leave the previous emsg
        // slot unchanged.
        if (this.jComboBox1.getSelectedIndex()==1) {
            this.mm.emsg[fieldn-1]=this.jTextPane1.getText();
        }
        this.mm.eventopen = false;
        dispose();
    }
    /**
     * Discards edits: nothing is written to the MapMaker arrays, only the flag is cleared.
     */
    private void formWindowClosing(WindowEvent evt) {
        this.mm.eventopen = false;
        dispose();
    }
    // Variables declaration - do not modify
    private JButton jButton1;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextPane jTextPane1;
    // End of variables declaration
}
