/*
 * Defines the ocean container: width and depth setters that can reject values, an ordered object
 * list, adding that can throw OceanException, removal by index, nearest-object lookup by position,
 * and saving or loading through a file path.
 */
package beldaNex.serie04.oceanlife;

import java.io.IOException;
import java.util.LinkedList;

public interface OceanInterface {
	// Accessors
    public int getWidth();
    public void setWidth(int width) throws OceanException;
    public int getDepth();
    public void setDepth(int depth) throws OceanException;
    public LinkedList<OceanObject> getOceanObjects();
    public void setOceanObjects(LinkedList<OceanObject> oceanObjects);
    
    // Business interface
	
    public void addOceanObject(OceanObject oceanObject) throws OceanException;
	public void removeOceanObject(int index) throws IllegalArgumentException;
	public int indexOfNearestObject(int[] position) throws OceanException;
	public void saveOcean(String path) throws IOException;
	public OceanInterface loadOcean(String path) throws ClassNotFoundException, IOException;
	
    // toString
    public String toString();
}
