/*
 * Builds a name and address form laid out by the Grid manager. Each component is placed through a
 * comma-separated string constraint handed to add, with two or four numbers and sometimes a
 * trailing p.
 */
package jalvivia.chp10;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;

public class TestGrid extends Frame {

	TextField txtFirstName = new TextField();
	TextField txtMiddleName = new TextField();
	TextField txtLastName = new TextField();
	TextField txtAddress = new TextField();
	TextField txtCity = new TextField();
	TextField txtState = new TextField();
	TextField txtZip = new TextField();
	Button cmdSave = new Button("Save");
	Button cmdCancel = new Button("Cancel");

	public TestGrid(String title){
		super(title);
		//Set the Grid layout manager
		this.setLayout(new Grid(10,6,2,2));
		add("1,1,5,1", new Label("Personal Information"));
		add("1,2,2,1,p", new Label("Name:"));
		add("3,2,2,1", txtLastName);
		add("5,2,2,1", txtFirstName);
		add("7,2,2,1", txtMiddleName);
		add("3,3,2,1,p", new  Label("Last"));
		add("5,3,2,1,p", new Label("First"));
		add("7,3,2,1,p", new Label("Middle"));
		add("1,4,2,1,p", new Label("Address:"));
		add("3,4,7,1", txtAddress);
		add("3,5,4,1", txtCity );
		// Only two numbers are given here, unlike most entries, which give four.
		add("7,5", txtState);
		add("8,5,2,1", txtZip);
		add("3,6,4,1,p", new Label("City") );
		add("7,6,p", new Label("State"));
		add("8,6,2,1,p", new Label("Zip"));
		add("10,3", cmdSave);
		add("10,4", cmdCancel);
		this.setSize(500,200);
		this.show();
	}

	// main method for testing the grid manager
	public static void main(String args[]){
		// The constructor both lays out and shows the frame, so creating it is all main has to do.
		new TestGrid("Test Grid");

	}
}
