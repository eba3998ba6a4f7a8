/*
 * Drives the bank simulation two ways: the console tests type menu choices into the running
 * program and wait for its prompts, while the last test runs one Teller thread directly against a
 * hand-filled line and a stub action.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

import List.ListHead;
import testutil.Console;
import testutil.Gui;

public class BankSimTest {

    @Test
    public void menuEntersRunsStopsReportsAndExits() throws Exception {
        Console bank = Console.start(new File("."), "BankSim");
        // Two guard paths come first: empty teller input is rejected, and start (2) before any sim
        // data is refused.
        bank.expect("Enter choice: ").type("1").expect("tellers on duty: ").type("")
                .expect("Invalid number of tellers.").expect("Enter choice: ").type("2")
                .expect("Must enter sim data first.");
        // A 100-second run is stopped early with choice 3 instead of being waited out.
        bank.expect("Enter choice: ").type("1").expect("tellers on duty: ").type("1")
                .expect("seconds to run Sim: ").type("100").expect("Enter choice: ").type("2")
                .expect("Sim started.").type("3").expect("Sim stopped.");
        // A 3-second run with 2 tellers is left to finish, and report choice 4 must echo both
        // numbers back.
        bank.expect("Enter choice: ").type("1").expect("tellers on duty: ").type("2")
                .expect("seconds to run Sim: ").type("3").expect("Enter choice: ").type("2")
                .expect("Simulation complete.").type("4")
                .expect("# Tellers            : 2").expect("# minutes simulated  : 3")
                .expect("Tot customers served : ");
        bank.type("5");
        assertEquals(0, bank.exitCode());
    }

    @Test
    public void aWordIsAnInvalidChoiceAndEndOfInputExits() throws Exception {
        Console bank = Console.start(new File("."), "BankSim");
        // Ending the input stream at the prompt must still give exit code 0.
        bank.expect("Enter choice: ").type("x").expect("Invalid choice").expect("Enter choice: ").end();
        assertEquals(0, bank.exitCode());
    }

    @Test
    public void tellerServesCustomersFromTheLineUntilTheRunEnds() throws Exception {
        SimStats stats = new SimStats();
        SimRun run = new SimRun(null, stats);
        ListHead line = new ListHead(false);
        Customer customer = new Customer(line);
        // Each service lasts 1 simulated minute, so the Teller sleeps 1000 ms per customer.
        customer.myAction = new Action() {
            int execute() {
                return 1;
            }
        };
        // The same Customer is queued twice, so it must be served twice.
        line.addElement(customer);
        line.addElement(customer);
        Teller teller = new Teller(line, run, stats);
        teller.start();
        Gui.waitFor("two served", () -> stats.totalCustomersServed >= 2);
        assertEquals(2, stats.totalCustomersServed);
        assertEquals(0, line.size());
        // With the line empty the Teller sleeps 1 second per loop before it checks quitting_time,
        // so 3000 ms is enough for it to end.
        run.quitting_time = true;
        teller.join(3000);
        assertFalse(teller.isAlive());
    }
}
