/*
 * Addressing mode that selects one entry of the COP0_R register array in the PE state, indexed by
 * the value of immediate i. Info registers it under NAME with a WORD result and one INDEX argument
 * "i", and create rebuilds an instance from a parsed argument map. syntax, image and access each
 * load i from the state passed in, so the text and location follow i's current value.
 */
package ru.galrivex.microtesk.model.minimips.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class RCOP0 extends AddressingMode {
  public static final String NAME = "RCOP0";

  private static final class Info extends InfoAndRule {
    Info() {
      super(RCOP0.class, NAME,
        TypeDefs.WORD,
        new ArgumentDecls().add("i", TypeDefs.INDEX)
      );
    }

    @Override
    public AddressingMode create(final Map<String, Primitive> args) {
      // The key must match the name declared in ArgumentDecls above, or create gets no argument.
      final Immediate i = getArgument("i", args);

      return new RCOP0(i);
    }
  }

  public static final IInfo INFO = new Info();

  public final Immediate i;

  public RCOP0(final Immediate i) {
    this.i = i;
  }

  @Override
  public String syntax(final PEState peState) {
    // The cast throws ClassCastException if the state is not a PE.
    final PE pe = (PE) peState;
    return String.format("$%d", i.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format("%s", i.access(pe).load().toString());
  }

  @Override
  public Location access(final PEState peState) {
    final PE pe = (PE) peState;
    // The location is named with the syntax text, so an index of 12 gives COP0_R[12] named "$12".
    return pe.COP0_R.access(i.access(pe).load()).setName(syntax(pe));
  }
}
