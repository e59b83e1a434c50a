/*
 * Models a short conditional jump that moves IP only when SF equals OF, the opposite test of JL.
 * INFO wraps an Info that builds a bare JGE from "rel". Its "#root" shortcut Info_x86 builds the
 * same JGE wrapped in x86. action compares the flags and updates IP and instr_size. syntax and
 * image render the loaded rel.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import static ru.galrivex.microtesk.model.x86.TypeDefs.*;

public final class JGE extends Operation
{
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(JGE.class, "JGE",
            new ArgumentDecls().
            add("rel", SBYTE),
            new Shortcuts().
            addShortcut(new Info_x86(), "#root"));
    }

    @Override
    public Operation create(
        Map<String, Primitive> args)
    {
      final Immediate rel = JGE.<Immediate> getArgument("rel", args);
      return new JGE(rel);
    }
  }

  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(x86.class, "JGE",
            new ArgumentDecls().
            add("rel", SBYTE));
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = JGE.<Immediate> getArgument("rel", args);
      return new x86(new JGE(rel));
    }
  }

  /**
   * Constructing this Info also constructs its Info_x86 shortcut.
   */
  public static final IInfo INFO = new Info();

  public final Immediate rel;

  public JGE(final Immediate rel)
  {
    // Active only when Java assertions are enabled.
    assert SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    return String.format("JGE <label>%d",
        rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    return String.format("01111101%s",
        rel.access(pe).load().toString());
  }

  public void action(PEState peState)
  {
    final PE pe = (PE) peState;

    // SF and OF both 0, or both 1, take the jump. Any mismatch leaves IP unchanged, so this
    // complements the JL test exactly.
    if (pe.SF.access().load().equals(pe.OF.access().load()))
    {
      // rel is sign-extended from SBYTE to WORD, so -2 is added as -2 rather than 254.
      pe.IP.access().store(
          pe.IP.
          access().
          load().
          add(Data.signExtend(WORD, rel.access(pe).load())));
    }
    // Unconditional, so instr_size rises by 2 whether or not the jump happens.
    pe.instr_size.access().store(
        pe.instr_size.
        access().
        load().
        add(Data.valueOf(SIZE, 2)));
  }
}
