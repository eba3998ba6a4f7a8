/*
 * Checks DbHeader, DB and IdxRecord. Schema lines become named, typed fields, and the header,
 * records and index entries all survive conversion to bytes and back. Values of the wrong type, or
 * a truncated byte form, give null instead of a record.
 */
package jalvivia.chp8.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecordEncodingTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private DbHeader header() throws Exception {
        File schema = new File(dir.getRoot(), "people.schema");
        // The third line has three words, so it is not a field, and the header ends up with three
        // fields.
        Files.write(schema.toPath(), Arrays.asList("name String", "age Long", "not a field", "height Double"));
        return new DbHeader(schema.getPath());
    }

    @Test
    public void schemaLinesOfTwoWordsBecomeTypedFields() throws Exception {
        DbHeader header = header();
        assertEquals(3, header.getnumFields());
        assertEquals(Arrays.asList("name", "age", "height"), header.getfldNames());
        // The type codes follow the schema's String, Long and Double in order.
        assertEquals(Arrays.asList(1, 2, 3), header.getfldTypes());
    }

    @Test
    public void headerSurvivesItsByteForm() throws Exception {
        DbHeader header = header();
        header.setnum_db_entries(7);
        // The header is rebuilt from its own bytes, and its bytes must come out identical again.
        DbHeader back = new DbHeader(header.toByteArray());
        assertEquals(header.getdbname(), back.getdbname());
        assertEquals(header.getfldNames(), back.getfldNames());
        assertEquals(header.getfldTypes(), back.getfldTypes());
        assertEquals(7, back.getnum_db_entries());
        assertArrayEquals(header.toByteArray(), back.toByteArray());
    }

    @Test
    public void recordsSurviveTheirByteFormAndWrongTypesAreRefused() throws Exception {
        DB db = new DB();
        db.setHeader(header());
        Vector record = new Vector(Arrays.asList("ab", 42L, 1.5));
        byte[] bytes = db.RecValsToByteArray(record);
        // "ab" accounts for 2 + 2 bytes and the Long and the Double for 8 bytes each, 20 in all.
        assertEquals(2 + 2 + 8 + 8, bytes.length);
        assertEquals(record, db.ByteArrayToRecVals(bytes));
        // A String where the schema expects a Long makes the whole encoding return null.
        assertNull(db.RecValsToByteArray(new Vector(Arrays.asList("ab", "not a long", 1.5))));
        // Only the first 10 of the 20 bytes are given, which cannot hold all three fields, so
        // decoding returns null.
        assertNull(db.ByteArrayToRecVals(Arrays.copyOf(bytes, 10)));
    }

    @Test
    public void indexEntriesAreSixteenBytes() {
        IdxRecord rec = new IdxRecord(1234, 56);
        byte[] bytes = rec.toByteArray();
        // An index entry stores a record's position and length in a fixed length, which the test
        // name puts at 16 bytes.
        assertEquals(IdxRecord.REC_LENGTH, bytes.length);
        IdxRecord back = new IdxRecord(bytes);
        assertEquals(1234, back.getrecPos());
        assertEquals(56, back.getrecLength());
    }
}
