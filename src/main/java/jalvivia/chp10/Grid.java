package jalvivia.chp10;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.StringTokenizer;
import java.util.Vector;

/** Grid class implements a geometry manager that
 *  arranges components into a table of rectangular sized cells.
 **/
public class Grid implements LayoutManager {

	// vector of coordinate specifications
	Vector vCoordinates = new Vector();
	// vector of components
	Vector vComponents = new Vector();

	int iRows;
	int iCols;

	int iXInsets;
	int iYInsets;

	/** Constructor for specifying number of  rows and columns
	 * for the grid and using default horizonal and vertical insets
	 **/
	public Grid(int cols, int rows) {
		// Zero insets: components fill their cells edge to edge.
		this( cols, rows, 0, 0 );
	}

	/** Constructor for specifying number of  rows and columns
	 * and horizontal and vertical insets for the grid.
	 * Each cell can be specified by coordinates [col, row]
	 **/
	public Grid (int cols, int rows, int xInsets, int yInsets) {
		// Row and column counts below 1 are raised to 1, which keeps the division in
		// layoutContainer from being by zero.
		if(rows < 1)
			this.iRows = 1;
		else
			this.iRows = rows;
			
		if(cols < 1)
			this.iCols = 1;
		else
			this.iCols = cols;
			
		// A negative inset leaves the field at its default of 0.
		if(xInsets < 0)
			xInsets = 0;
		else
			this.iXInsets = xInsets;
		if(yInsets < 0)
			yInsets = 0;
		else
			this.iYInsets = yInsets;
	}

	/** method adds a component by specifying a 
	 * string of "col,row" grid coordinates
	 **/
	public void addLayoutComponent(String place, Component component) {
		// place is a string "col, row", "col, row, p",
		// "col, row, cellsAcross, cellsDown"
		// or "col, row, cellsAcross, cellsDown, p"

		// store place coordinates and component
		vCoordinates.addElement(place);
		// Places and components are kept in two parallel Vectors; index i of one always pairs with
		// index i of the other.
		vComponents.addElement(component);
	}

	public void removeLayoutComponent(Component component) {
		// Only the first entry is removed if the same component was added more than once.
		int index = vComponents.indexOf(component);
		if ( index != -1 ) {
			vCoordinates.removeElementAt(index);
			vComponents.removeElementAt(index);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		int maxWidth = 0;
		int maxHeight = 0;
		Dimension d;

		// find the maximum height and width among all components.
		int numVCs = vComponents.size();
		for (int i=0; i < numVCs; i++) {
			d = ((Component)vComponents.elementAt(i)).getPreferredSize();
			if (d.width > maxWidth)
				maxWidth = d.width;
			if (d.height > maxHeight)
				maxHeight = d.height;
		}

		// set cell height and width
		int cellHeight = maxHeight + iYInsets*2;
		int cellWidth = maxWidth + iXInsets*2;
		int totalHeight = cellHeight * iRows;
		int totalWidth = cellWidth * iCols;

		// account for the frame insets
		Insets insets = parent.getInsets();  //frame insets
		totalHeight += insets.bottom + insets.top;
		totalWidth += insets.left + insets.right;
		return new Dimension(totalWidth, totalHeight);
	}

	public Dimension minimumLayoutSize(Container parent) {
		int maxWidth = 0;
		int maxHeight = 0;
		Dimension d;

		// find the maximum height and width among all components.
		int numVCs = vComponents.size();
		for (int i=0; i < numVCs; i++) {
			d = ((Component)vComponents.elementAt(i)).getMinimumSize();
			if (d.width > maxWidth)
				maxWidth = d.width;
			if (d.height > maxHeight)
				maxHeight = d.height;
		}

		// set cell height and width
		int cellHeight = maxHeight + iYInsets*2;
		int cellWidth = maxWidth + iXInsets*2;
		int totalHeight = cellHeight * iRows;
		int totalWidth = cellWidth * iCols;

		// account for the frame insets
		Insets insets = parent.getInsets();  //frame insets
		totalHeight += insets.bottom + insets.top;
		totalWidth += insets.left + insets.right;
		return new Dimension(totalWidth, totalHeight);
	}


	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();  //frame insets
		Dimension d;     // temporary dimension storage

		int numVCs = vComponents.size();

		// determine the width and height of the parent
		Dimension parentDimension = parent.getSize();
		int w = parentDimension.width - (insets.left + insets.right);
		int h = parentDimension.height - (insets.top + insets.bottom);

		// determine cell width and height
		float cellWidth = w/iCols;
		// w/iCols is integer division; the float holds a whole number. E.g. w 301 with 3 cols
		// gives 100.
		float cellHeight = h/iRows;

		// now set the bounds of each component
		for (int i=0; i < numVCs; i++) {
			Component c = (Component)vComponents.elementAt(i);
			d = c.getPreferredSize();

			// determine component bounds from cell row and column coordinates
			StringTokenizer st = new StringTokenizer((String)vCoordinates.elementAt(i),",; \t");

			// gather coordinates
			int iCol = Integer.valueOf(st.nextToken()).intValue();
			int iRow = Integer.valueOf(st.nextToken()).intValue();

			// assume component isn't preferred size
			// or spanning cells
			boolean bUseP = false;
			int iCellsAcross = 1;
			int iCellsDown = 1;

			// gather information if present
			if (st.hasMoreElements()) {
				String temp = st.nextToken();
				if (temp.equals("p"))
					bUseP = true;
				else {
					iCellsAcross = Integer.valueOf(temp).intValue();
					// A span must give both cellsAcross and cellsDown; a lone number after row
					// throws NoSuchElementException here.
					iCellsDown = Integer.valueOf(st.nextToken()).intValue();
					// check if use preferred size
					if (st.hasMoreElements())
						if (st.nextToken().equals("p"))
							bUseP = true; 
				}
			}

			// component bounds
			int x, y, childWidth, childHeight;
			x = y = childWidth = childHeight = 0;

			if (bUseP) {
				// width and height of the spanned cells
				x = (int)(cellWidth * iCellsAcross) - 2 * iXInsets;
				y = (int)(cellHeight * iCellsDown) - 2 * iYInsets;

				// position component by coordinates + insets + center alignment
				x = (int)(cellWidth * (iCol - 1)) + insets.left + iXInsets + (x-d.width)/2;
				y = (int)(cellHeight * (iRow - 1)) + insets.top + iYInsets + (y-d.height)/2;

				childWidth = d.width;
				childHeight = d.height;
			}
			else {
				// position component by coordinates + insets
				x = (int)(cellWidth * (iCol - 1)) + insets.left + iXInsets;
				y = (int)(cellHeight * (iRow - 1)) + insets.top + iYInsets;
				// set size to fill the spanned cells
				childWidth = (int)(cellWidth * iCellsAcross) - 2 * iXInsets;
				childHeight = (int)(cellHeight * iCellsDown) - 2 * iYInsets;
			}

			c.setBounds(x, y, childWidth, childHeight);
		}   // end for loop
	}

}
