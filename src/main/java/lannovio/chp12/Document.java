package lannovio.chp12;

/**
 * A document that matched a search: its file name and its title line.
 */
class Document {
  String fileName;
  String title;

  /**
   * Both values are stored as given; null is not checked.
   */
  Document(String fileName, String title) {
    this.fileName = fileName;
    this.title = title;
  }

  String getFileName() {
    return fileName;
  }

  String getTitle() {
    return title;
  }
}
