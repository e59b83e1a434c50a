/*
 * Runs the launcher as the command line would and checks either what it prints or whether it
 * refuses. runAndCapture requires the run to succeed and returns the captured standard output.
 */
package ru.galrivex.microtesk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public final class LauncherTest {
  private static String runAndCapture(final String... args) {
    final PrintStream saved = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The stream flushes automatically, so everything printed is in the buffer when it is read.
    System.setOut(new PrintStream(out, true));
    try {
      assertTrue(Launcher.run(args));
    } finally {
      // Restoring output in finally keeps a failed assertion from leaving System.out redirected
      // for later tests.
      System.setOut(saved);
    }
    return out.toString();
  }

  @Test
  public void isaListingOfPowerPcNumbersEveryOperation() {
    final String output = runAndCapture("--tool", "isa", "powerpc");

    assertTrue(output.contains("Model name: powerpc"));
    assertTrue(output.contains("1. nop"));
    assertTrue(output.contains("209. instruction"));
    assertTrue(output.contains("Total operations: 209"));
  }

  @Test
  public void mmuSpecificationIsTranslatedIntoItsIr() {
    final String output =
        runAndCapture("--tool", "mmu", "src/test/resources/examples/mmu/cache.mmu");

    // Passing the output as the message shows the full text when the check fails.
    assertTrue(output, output.contains("address PA(PA{value=card(40)})"));
    assertTrue(output, output.contains("L1(pa: PA{value=card(40)}) ways=4 sets=64"));
    assertTrue(output, output.contains("mmu M(pa: PA{value=card(40)}) = (data: card(64))"));
  }

  @Test
  public void wrongToolOrArgumentsAreRefused() {
    // Covers an unknown tool, a missing model name, an unknown option, and a missing input file;
    // each must return false.
    assertFalse(Launcher.run("--tool", "nosuchtool", "powerpc"));
    assertFalse(Launcher.run("--tool", "isa"));
    assertFalse(Launcher.run("--no-such-option"));
    assertFalse(Launcher.run("--tool", "mmu", "no-such-file.mmu"));
  }
}
