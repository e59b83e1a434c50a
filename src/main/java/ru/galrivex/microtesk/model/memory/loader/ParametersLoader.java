/*
 * Resolves a model's two memory description files to filesystem paths for readers that need a
 * Path. Both getters go through getResourcePath. That method looks the resource up through the
 * class loader under the model's name. It returns an ordinary file as is, and copies any other
 * resource out to a temporary file first.
 */
package ru.galrivex.microtesk.model.memory.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Finds the files that describe a model's memory: they ship with the program as the resources
 * {@code <model name>/memory_structure.json} and {@code <model name>/memory_regions.json}.
 */
public final class ParametersLoader {
  public static final String STRUCTURE_FILE = "memory_structure.json";
  public static final String REGIONS_FILE = "memory_regions.json";

  private ParametersLoader() {}

  public static Path getStructurePath(final String modelName) {
    return getResourcePath(modelName, STRUCTURE_FILE);
  }

  public static Path getRegionsPath(final String modelName) {
    return getResourcePath(modelName, REGIONS_FILE);
  }

  /**
   * A resource packed into an archive is copied to a temporary file.
   */
  private static Path getResourcePath(final String modelName, final String fileName) {
    InvariantChecks.checkNotNull(modelName);
    final String resourceName = modelName + "/" + fileName;
    final URL url = ParametersLoader.class.getClassLoader().getResource(resourceName);
    // A missing resource fails at once rather than yielding a null path.
    if (null == url) {
      throw new IllegalArgumentException("No resource " + resourceName);
    }

    try {
      // Only a file: URL converts to a Path; a resource packed in an archive has another protocol
      // and takes the copy branch.
      if ("file".equals(url.getProtocol())) {
        return Paths.get(url.toURI());
      }
      // modelName and fileName become the prefix and suffix of the temporary name, e.g. minimips,
      // then a generated part, then memory_structure.json. The file is deleted when the JVM exits.
      final Path path = Files.createTempFile(modelName, fileName);
      path.toFile().deleteOnExit();
      try (final InputStream stream = url.openStream()) {
        Files.copy(stream, path, StandardCopyOption.REPLACE_EXISTING);
      }
      return path;
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    } catch (final URISyntaxException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
