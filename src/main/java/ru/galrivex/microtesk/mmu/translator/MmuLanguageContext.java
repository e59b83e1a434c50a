package ru.galrivex.microtesk.mmu.translator;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Words that are keywords only in a context of the MMU language, by context: the qualifiers
 * that may precede a buffer tell its type.
 */
public final class MmuLanguageContext {
  public static final String BUFFER_TYPE = "buffer type";

  private static final Map<String, Set<String>> KEYWORDS =
      Map.of(BUFFER_TYPE, Set.of("unmapped", "memory", "register"));

  private MmuLanguageContext() {}

  public static Set<String> getKeywords(final String context) {
    return KEYWORDS.getOrDefault(context, Collections.emptySet());
  }
}
