/*
 * Checks the generated PowerPC MMU specification. printSpecification captures whatever a main
 * method prints to standard output. The other MMU tests in this package reuse it. The builder test
 * expects build to refuse a transition whose target action was never registered.
 */
package ru.galrivex.microtesk.mmu;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;
import ru.galrivex.microtesk.model.powerpc.mmu.spec.MEM;
import ru.galrivex.microtesk.model.powerpc.mmu.spec.PA;
import ru.galrivex.microtesk.model.powerpc.mmu.spec.Specification;

public class PowerPcMmuTest {
  /**
   * Package-private so that the MiniMips and RISC-V tests can call it.
   */
  static String printSpecification(final Runnable main) {
    final PrintStream out = System.out;
    final ByteArrayOutputStream text = new ByteArrayOutputStream();
    System.setOut(new PrintStream(text, true));
    try {
      main.run();
    } finally {
      // Restoring output in finally keeps an exception from main from leaving System.out
      // redirected.
      System.setOut(out);
    }
    return text.toString();
  }

  @Test
  public void specificationPrintsBuffersAndTransitions() {
    final String text = printSpecification(() -> Specification.main(new String[0]));

    assertTrue(text, text.contains("UNMAPPED MEM ways=1 sets=1073741824 address=PA"));
    assertTrue(text, text.contains("MMU.START -> MMU.IF_READ [LOAD]"));
    assertTrue(text, text.contains("MMU.ASSIGN_1 WRITE MEM[PA] [MEM.DATA = MMU.data]"));
  }

  @Test(expected = IllegalArgumentException.class)
  public void buildRefusesTransitionToUnregisteredAction() {
    final MmuSubsystem.Builder builder = new MmuSubsystem.Builder();
    final MmuAction start = new MmuAction("START");
    builder.registerAction(start);
    // STOP is created here but never registered with the builder.
    builder.registerTransition(new MmuTransition(start, new MmuAction("STOP")));
    // Every other setting is filled in, so the expected exception comes from the transition rather
    // than from a missing setting.
    builder.setVirtualAddress(PA.get());
    builder.setPhysicalAddress(PA.get());
    builder.setStartAction(start);
    builder.setTargetBuffer(MEM.get());
    builder.build();
  }
}
