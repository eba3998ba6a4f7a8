package jalvivia.chp8.database;

/**
* Implemented by objects that can be converted into a byte array
*/

public interface LightPersistence
{
  /* This method converts an object into a byte array  */
  public byte[] toByteArray();
}
