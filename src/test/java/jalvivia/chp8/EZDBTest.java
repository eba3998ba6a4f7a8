/*
 * Drives EZDB's console menu in its own JVM, like a user typing. It first tries to select a
 * database that does not exist and enters an invalid choice. It then defines a database whose name
 * has a space, with one string field and one numeric field, selects it, adds two records, views
 * them, and exits.
 */
package jalvivia.chp8;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.Console;

public class EZDBTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void defineSelectAddAndViewADbWithASpaceInItsName() throws Exception {
        Console db = Console.start(dir.getRoot(), "jalvivia.chp8.EZDB");
        // Menu choice 2 selects a database, and an unknown name is refused.
        db.expect("Enter choice : ").type("2").expect("database name: ").type("none")
                .expect("DB does not exist.");
        // Input that is not a number gets the range message instead of ending the program.
        db.expect("Enter choice : ").type("abc").expect("Choice must be between 0 and 10.");
        // During field definition, an invalid type option is refused before type 1 is accepted.
        // The space in "my db" becomes an underscore in the schema file name.
        db.expect("Enter choice : ").type("1").expect("main menu.").type("")
                .expect("database name: ").type("my db")
                .expect("field name: ").type("name").expect("Enter choice: ").type("x")
                .expect("Not a valid option!").expect("Enter choice: ").type("1")
                .expect("done entering fields.").type("")
                .expect("field name: ").type("age").expect("Enter choice: ").type("2")
                .expect("done entering fields.").type("99").expect("Schema stored as : my_db.schema");
        db.expect("Enter choice : ").type("2").expect("database name: ").type("my db")
                .expect("my_db selected...OK");
        db.expect("Enter choice : ").type("3").expect("name : ").type("Ann").expect("age : ").type("31")
                .expect("Successfully added Record to DB.");
        db.expect("Enter choice : ").type("3").expect("name : ").type("Bob").expect("age : ").type("42")
                .expect("Successfully added Record to DB.");
        // The view prints the record count and then one record at a time, waiting for Enter after
        // each.
        db.expect("Enter choice : ").type("4").expect("> 2 records in the DB.")
                .expect("name : Ann\nage : 31\n").type("").expect("name : Bob\nage : 42\n").type("");
        // Choice 6 writes the header before the program exits with status 0.
        db.expect("Enter choice : ").type("6").expect("Successfully wrote header to DB.");
        assertEquals(0, db.exitCode());
    }
}
