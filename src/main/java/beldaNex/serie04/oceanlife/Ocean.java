/*
 * Holds the ocean's width and depth and a linked list of ocean objects. It supports adding,
 * removing, a nearest-object search and file storage. Width and depth must not be negative.
 * addOceanObject gives each object the ocean's borders and checks its position before it joins the
 * list. A whole list given to setOceanObjects is only checked and logged. OceanFileOps does the
 * loading and saving on this same instance.
 */
package beldaNex.serie04.oceanlife;

import java.io.IOException;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * pp-Java Serie 04: Ocean.java
 */

public class Ocean implements OceanInterface {

    private static Logger logger = Logger.getLogger ("beldaNex.serie04.oceanlife");

    private int width = 0;
    private int depth = 0;
    private LinkedList<OceanObject> oceanObjects = null;

    /**
     * The dimensions are set before the list, so the ocean handed to each object's checkPosition
     * already carries them.
     */
    public Ocean (int width, int depth, LinkedList<OceanObject> oceanObjects) throws OceanException {
        this.setWidth(width);
        this.setDepth(depth);
        this.setOceanObjects(oceanObjects);
    }


    /**
     * Requires a non-null object list.
     */
    public boolean emptyOcean () {
        if (this.oceanObjects.size() == 0) { return true; }
        return false;
    }

    @Override
    public LinkedList<OceanObject> getOceanObjects () {
        return this.oceanObjects;
    }
    @Override
    public int getDepth () {
        return this.depth;
    }
    @Override
    public int getWidth () {
        return this.width;
    }

    @Override
    public void setDepth(int depth) {
        // Zero is allowed; a negative depth throws an unchecked IndexOutOfBoundsException, unlike
        // setWidth.
        if (depth < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.depth = depth;
    }
    @Override
    public void setWidth(int width) throws OceanException {
        if (width < 0) {
            throw new OceanException("Invalid value for \"width\" in Ocean.setWidth(width)");
        }
        this.width = width;
    }
    /**
     * Clears the shared list itself, so anyone holding the same list sees it empty.
     */
    public void clearObjectList() {
        this.getOceanObjects().clear();
    }

    /**
     * Objects that fail checkPosition are only logged at INFO, and the list is stored as given,
     * with them in it. A null list is stored without checks. Borders are not set here, unlike in
     * addOceanObject.
     */
    @Override
    public void setOceanObjects(LinkedList<OceanObject> oceanObjects) {
        if (oceanObjects != null) {
        for (int i=0; i<oceanObjects.size(); i++) {
            try {
                oceanObjects.get(i).checkPosition(this);
            } catch (OceanException e) {
                    logger.log(Level.INFO, "Object has invalid position and will be ignored: " + oceanObjects.get(i).toString());
            }
        }
        }
        this.oceanObjects = oceanObjects;
    }

    @Override
    public void addOceanObject(OceanObject oceanObject) throws OceanException {
        // The borders must be set before checkPosition; an object that fails the check throws and
        // is not added.
        oceanObject.setBorders(new int[]{this.width, this.depth});
        oceanObject.checkPosition(this);
        this.oceanObjects.add(oceanObject);
    }
    /**
     * Straight-line distance cut down to an int. Example: (0,0) to (3,4) gives 5, and (0,0) to
     * (1,1) gives 1.
     */
    public int calcAbsDistance(int[] p1, int[] p2) {
        return (int)Math.sqrt(Math.pow(Math.abs(p1[0]-p2[0]),2) + Math.pow(Math.abs(p1[1]-p2[1]),2));
    }

    /**
     * Objects at distance 0 after truncation are skipped. Because of <=, a later object at the
     * same distance replaces an earlier one, so distances 5, 3, 3 return index 2. If no object
     * qualifies, 0 is returned.
     */
    @Override
    public int indexOfNearestObject(int[] position) throws OceanException {
        int nextObjectIndex = 0;
        int[] origin = {0, 0};
        if (!this.emptyOcean()) {
            int[] oceanCorner = {this.getWidth(), this.getDepth()};
            // start with the diagonal of the ocean as largest possible distance
            int controlDistance = this.calcAbsDistance(origin, oceanCorner);
            for (int i=0; i<this.oceanObjects.size(); i++) {
                OceanObject tempObject = this.oceanObjects.get(i);
                int distance = this.calcAbsDistance(tempObject.getPosition(), position);
                if ((distance>0) && (distance<=controlDistance)) {
                    nextObjectIndex = i; controlDistance = distance;
                }
            }
            return nextObjectIndex;
        } else {
                throw new OceanException("Ocean is empty");
        }
    }

    /**
     * Valid indexes run from 0 to size-1.
     */
    @Override
    public void removeOceanObject(int index) throws IllegalArgumentException{
        if (index<0 || index>= oceanObjects.size()) {
          throw new IllegalArgumentException("Index not found");
        } else {
          oceanObjects.remove(index);
        }
    }

    /**
     * Objects read from the file are appended to this ocean, which is also the instance returned.
     */
    @Override
    public OceanInterface loadOcean(String filename) throws ClassNotFoundException, IOException {
        return OceanFileOps.loadOceanObjectFile(filename, this);
    }

    @Override
    public void saveOcean(String filename) throws IOException {
        OceanFileOps.saveOceanObjectFile(filename, this);
    }

    public String toString() {
        String result = "Ocean: \t"
                    + "depth=" + this.depth
                    + ", width=" + this.width + "\n"
                    + "\tCount:" + OceanObject.getObjectCount() + "\n"
                    + "\tObjects:" + "\n";

        for (int i=0; i<this.oceanObjects.size(); i++) {
                result += "\t\t [" + i + "] " + this.oceanObjects.get(i).toString();
        }
        return result;
    }
}
