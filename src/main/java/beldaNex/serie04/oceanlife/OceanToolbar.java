package beldaNex.serie04.oceanlife;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/* 
Class "OceanToolbar" adds a toolbar at the up side of the JFrame. With the icons in this toolbar,
the user can interact (i.e. using ActionListener actionListener) with the OceanMap canvas by 
adding, removing or changing the OceanObjects that are in the map.
*/

public class OceanToolbar extends JToolBar {

	private static final long serialVersionUID = 1L;
	
	// classes
	ActionListener actionListener;
	
	// vars
	ArrayList<ToolBarItem> toolBarCreateObjectItems = new ArrayList<>() ;
	ArrayList<ToolBarItem> toolBarSelectedActions = new ArrayList<>() ;
	ArrayList<ToolBarItem> toolBarRuntimeActions = new ArrayList<>() ;
	
	// declare combobox with oceanobjects
	JComboBox toolComboBox;
	
	// inner class for toolitems
	private class ToolBarItem{
		String toolAction;
		String toolLabel;
		String toolIconImage;
		
		public ToolBarItem(String toolAction, String toolLabel, String toolIconImage)
		{
			this.toolAction = toolAction;
			this.toolLabel = toolLabel;
			this.toolIconImage = toolIconImage;
		}
	}
	
	// populate toolsection with appropriate items
	private void populateToolbarSection(ArrayList<ToolBarItem> sectionItems) {
		
		// Buttons are added in list order, so the order of the add calls sets their left-to-right
		// order. A path that is not found gives a null icon, and the button is still added without
		// a picture.
		for ( ToolBarItem toolItem : sectionItems){
			
			Icon icon = createImageIcon(toolItem.toolIconImage, "");

			// create a button
			JToggleButton button = new JToggleButton(icon);
			// set command for action
			button.setActionCommand(toolItem.toolAction);
			// add actionlistener
			button.addActionListener(actionListener);
			// add to toolbar
			add(button);
				
		}
	}
	
	// populate toolbar
	public void populateToolbar(){
		
		 // add items with actions and images
		 // 1st part creates objects
		 toolBarCreateObjectItems.add(new ToolBarItem("createOceanRock",
	    		                                      "Rock",
	    		                                      "res/images/menu/rockButtonSmall.png"));
	     		
	     toolBarCreateObjectItems.add(new ToolBarItem("createOceanPlant",
	    		                                      "Plant",
	    		                                      "res/images/menu/plantButtonSmall.png"));
	     
	     toolBarCreateObjectItems.add(new ToolBarItem("createOceanFish",
	    		                                      "Fish",
	    		                                      "res/images/menu/fishButtonSmall.png"));
	     
	     toolBarCreateObjectItems.add(new ToolBarItem("createOceanBubble",
                                                       "Bubble",
                                                        "res/images/menu/bubbleButtonSmall.png"));
	     	        

	     // populate with tool items from list in "createObject" section
	     populateToolbarSection(toolBarCreateObjectItems);
	     // add a separator
	     this.addSeparator();
	     
	     // add combobox 
	     this.toolComboBox = new JComboBox();
	  	 // JToolBar lays out with a BoxLayout, which would stretch the combo box over all free
	  	 // width; this caps it at 200 x 32.
	  	 toolComboBox.setMaximumSize(new Dimension(200, 32));
	  	 toolComboBox.setToolTipText("OceanObjects");
	  	 // The combo box gets no action command of its own, so it fires with Swing's default
	  	 // "comboBoxChanged", which keeps it apart from the button commands.
	  	 toolComboBox.addActionListener(actionListener);
	  	 add(toolComboBox);
		
	  	 // add separator
	  	 this.addSeparator();
		
		 toolBarSelectedActions.add(new ToolBarItem("removeOceanObject",
			    		                                      "Index",
			    		                                      "res/images/menu/ctrlKillButton.png"));
			
		 populateToolbarSection(toolBarSelectedActions);
		 
		// add separator
		 this.addSeparator();
	     
	     toolBarRuntimeActions.add(new ToolBarItem("stopMovement",
			    		                                      "Control",
			    		                                      "res/images/menu/ctrlPauseButton.png"));
	     
	     toolBarRuntimeActions.add(new ToolBarItem("startMovement",
			    		                                      "Control",
			    		                                      "res/images/menu/ctrlPlayButton.png"));
	     
	     toolBarRuntimeActions.add(new ToolBarItem("traceMovement",
			    		                                      "Control",
			    		                                      "res/images/menu/ctrlStepButton.png"));
	     	        
	     // populate with tool items from list in "runtime" section
	     populateToolbarSection(toolBarRuntimeActions);    
		
		
	}
	
    // Returns an ImageIcon, or null if the path was invalid.
    protected ImageIcon createImageIcon(String path, String description) {
        // A path without a leading slash resolves against this class's package, so
        // "res/images/menu/..." is looked up under beldaNex/serie04/oceanlife on the classpath.
        java.net.URL imgURL = getClass().getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL, description);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
    
	public JComboBox getToolComboBox() {
		return toolComboBox;
	}

	public void setToolComboBox(JComboBox toolComboBox) {
		this.toolComboBox = toolComboBox;
	}
	
	public void setActionListener(ActionListener al) {
		this.actionListener = al;
	}
    
	        
	        
}
