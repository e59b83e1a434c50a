/*
 * Addressing mode for general-purpose registers: access indexes the GPR array of the PE state by
 * the value loaded from immediate i. Info declares the mode with a WORD result and one INDEX
 * argument "i", and create wraps the map entry under that key. syntax prints the index in decimal
 * after a dollar sign, and image returns the index data's own string form.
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

public final class REG extends AddressingMode {

  public static final String NAME = "REG";

  private static final class Info extends InfoAndRule {
    Info() {
      super(REG.class, NAME, TypeDefs.WORD, new ArgumentDecls().add("i", TypeDefs.INDEX));
    }

    @Override
    public AddressingMode create(final Map<String, Primitive> args) {
      final Immediate i = getArgument("i", args);
      return new REG(i);
    }
  }

  public static final IInfo INFO = new Info();

  public final Immediate i;

  public REG(final Immediate i) {
    this.i = i;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format("$%d", i.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    // Operations build their encodings by joining this string between fixed literal fields.
    return String.format("%s", i.access(pe).load().toString());
  }

  @Override
  public Location access(final PEState peState) {
    final PE pe = (PE) peState;
    // The index is loaded on each call, so i holding 5 yields GPR[5], named "$5" by setName.
    return pe.GPR.access(i.access(pe).load()).setName(syntax(pe));
  }
}
