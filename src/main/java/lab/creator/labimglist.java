/*
 * Draws each list row as a centered image icon, and adds a border when the row is selected. Icons
 * are looked up by row index rather than by the cell's value, so row n shows the image stored
 * under key n.
 */
package lab.creator;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

class labimglist implements ListCellRenderer {
    
    HashMap<Integer,ImageIcon> map;
    Border border=BorderFactory.createLineBorder(Color.DARK_GRAY, 2);
    
    labimglist(HashMap<Integer,BufferedImage> source) {
        map=new HashMap<Integer,ImageIcon>();
        // Converts the 28 images under keys 0 to 27 once, so rendering reuses the same icons.
        for (int i=0;i<=27;i++) {
            map.put(i, new ImageIcon(source.get(i)));
        }
    }
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        JLabel label = new JLabel();
        // Rows past 27 find no entry and get a null icon.
        label.setIcon(this.map.get(index));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        
        
        // Only selected rows get the 2-pixel dark gray border; focus alone does not add one.
        if(isSelected) {
            label.setBorder(this.border);
        }
        return label;
    }
    
}
