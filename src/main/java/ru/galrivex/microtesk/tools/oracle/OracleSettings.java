/*
 * Reads the oracle log file name from oracle_settings.json in the resource directory. It returns
 * oracle.log when the file is absent or lacks the oracle_log_file_name key. A missing file is
 * logged as an error, but it still ends in the default rather than an exception.
 */
package ru.galrivex.microtesk.tools.oracle;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.json.JsonObject;
import javax.json.JsonReader;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.microtesk.utils.JsonConfig;

public class OracleSettings {

  public static final String ORACLE_SETTINGS_FILE = "oracle_settings.json";
  
  public static final String ORACLE_LOG_FILE_TAG = "oracle_log_file_name";
  public static final String ORACLE_LOG_FILE_DEFAULT = "oracle.log";
  
  public static String getOracleLogFileName(final String inputResourceDir) {
    final String oracleSettingsFile = inputResourceDir + File.separator + ORACLE_SETTINGS_FILE;
    final Path oracleSettingsPath = Paths.get(oracleSettingsFile);
    String oracleLogFileName;
    
    try {
      // The thrown FileNotFoundException only jumps to the catch below, which substitutes the
      // default name.
      if (!Files.exists(oracleSettingsPath)) {
        final String errorMessage = String.format(
            "[OracleSettings] Files %s is not exist.", oracleSettingsPath);
        Logger.error(errorMessage);
        throw new FileNotFoundException(errorMessage);
      }

      final JsonObject jsonObject;
      try (final JsonReader jsonReader =
          JsonConfig.getJsonReader(oracleSettingsPath.toString())) {
        // The reader is closed before the key lookup. A malformed file makes readObject throw, and
        // that is not caught here.
        jsonObject = jsonReader.readObject();
      }
      
      if (!jsonObject.containsKey(ORACLE_LOG_FILE_TAG)) {
        Logger.warning("[OracleSettings] The file '%s' does not contain the tag '%s'.",
            ORACLE_SETTINGS_FILE, ORACLE_LOG_FILE_TAG);
        oracleLogFileName = ORACLE_LOG_FILE_DEFAULT;

      } else {
        // getString fails if the value under the tag is not a JSON string.
        oracleLogFileName = jsonObject.getString(ORACLE_LOG_FILE_TAG);
      }

    } catch (FileNotFoundException e) {
      oracleLogFileName = ORACLE_LOG_FILE_DEFAULT;
    }
    
    return oracleLogFileName;
  }
}
