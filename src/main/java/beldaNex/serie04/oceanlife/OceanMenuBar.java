/*
 * Builds the menu bar from lists of item descriptors. Each descriptor becomes a JMenuItem carrying
 * the descriptor's action command and mnemonic, all wired to one shared ActionListener.
 * setActionListener must be called before populateMenu, since the listener is attached while items
 * are created. The Settings list is never filled, so that menu has no entries.
 */
package beldaNex.serie04.oceanlife;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class OceanMenuBar extends JMenuBar  {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds one entry: the action command sent to the listener, the visible label and the mnemonic
	 * key code.
	 */
	private class MenuItem {
		String menuAction,menuLabel;
		int menuShortcut;
		public MenuItem(String menuAction, String menuLabel, int menuShortcut) {
			this.menuAction = menuAction;
			this.menuLabel = menuLabel;
			this.menuShortcut = menuShortcut;
		}
	};
	ArrayList<MenuItem> menuItemsFile = new ArrayList<MenuItem>(),
						menuItemsSettings = new ArrayList<MenuItem>();
	ActionListener actionListener;
	
	/**
	 * Adds a menu with the given label and mnemonic, then one item per descriptor in list order.
	 */
	private void populateSubMenu(ArrayList<MenuItem> menuItems, String subMenuLabel, int shortcut, String tooltip) { 
		JMenu menu = new JMenu(subMenuLabel);
		menu.setMnemonic(shortcut);
		menu.getAccessibleContext().setAccessibleDescription(tooltip);
		add(menu);
		for (MenuItem menuItem: menuItems) {
			JMenuItem tempItem = new JMenuItem(menuItem.menuLabel, menuItem.menuShortcut);
			tempItem.setActionCommand(menuItem.menuAction);
			tempItem.addActionListener(actionListener);
			menu.add(tempItem);
		}		
	}
	
	public void populateMenu() {
		menuItemsFile.add(new MenuItem("newOceanFile", 		"New", 	KeyEvent.VK_N));
		menuItemsFile.add(new MenuItem("loadOceanFile",  	"Load", KeyEvent.VK_L));
		menuItemsFile.add(new MenuItem("saveOceanFile",  	"Save", KeyEvent.VK_S));
		menuItemsFile.add(new MenuItem("quitGUI", 			"Quit",	KeyEvent.VK_Q));
		populateSubMenu(menuItemsFile, "File", KeyEvent.VK_F, "some functionality");
		populateSubMenu(menuItemsSettings, "Settings", KeyEvent.VK_S, "more functionality");
	}
	
    public void setActionListener(ActionListener l) {
        actionListener = l;
    }	
	
}
