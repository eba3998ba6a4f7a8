/*
 * Prompts on the console for the number of tellers and the run length in seconds, reading both
 * answers through BankSim's shared reader. Blank input or end of input throws an Exception, which
 * BankSim prints. A non-numeric answer makes Integer.parseInt throw NumberFormatException.
 */
import java.io.IOException;

//*****************
//  Information about the banking resources
//  and time period to simulate.
//*****************
class SimData {

    //  The SimData object populates its
    //  own data
    SimData() throws Exception {
        String tellers = null;
        String seconds = null;

        //  get number of tellers to instantiate
        System.out.println(" ");
        System.out.print("Enter number of tellers on duty: ");
        System.out.flush();

        try {
            tellers = BankSim.br.readLine();
        } catch (java.io.IOException e) {
            System.out.println(e.toString());
            System.exit(1);
        }
        if (tellers == null || tellers.length() <= 0) {
            throw new Exception("Invalid number of tellers.");
        }
        // Any int passes, including zero or a negative number; for example, 0 tellers gives a run
        // with no Teller threads.
        numTellers = Integer.parseInt(tellers);

        System.out.println("Time is compressed for this Sim.");
        System.out.println("One second equals one minute.");
        System.out.print("Enter number of seconds to run Sim: ");
        System.out.flush();
        try {
            seconds = BankSim.br.readLine();
        } catch (java.io.IOException e) {
            System.out.println(e.toString());
            System.exit(1);
        }
        if (seconds != null && seconds.length() > 0) {
            // SimRun counts this as simulated minutes, because its clock adds one minute per real
            // second.
            secondsToRun = Integer.parseInt(seconds);
        } else {
            throw new Exception("Invalid number of Seconds.");
        }
    }
    int getnumTellers() {
        return numTellers;
    }

    int getsecondsToRun() {
        return secondsToRun;
    }
    
    int numTellers;
    int secondsToRun;
}   //  class
