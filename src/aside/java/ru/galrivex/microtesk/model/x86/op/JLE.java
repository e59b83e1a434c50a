/*
 * Models a short conditional jump that moves IP when ZF is 1 or SF differs from OF, the opposite
 * test of JG. Info, held by INFO, builds a bare JLE from "rel". Its "#root" shortcut Info_x86
 * builds the same JLE wrapped in x86. action evaluates the flags and updates IP and instr_size.
 * syntax and image format the loaded rel.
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

public final class JLE extends Operation
{
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(JLE.class, "JLE",
            new ArgumentDecls().
            add("rel", SBYTE),
            new Shortcuts().
            addShortcut(new Info_x86(), "#root"));
    }

    @Override
    public Operation create(
        Map<String, Primitive> args)
    {
      final Immediate rel = JLE.<Immediate> getArgument("rel", args);
      return new JLE(rel);
    }
  }

  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(x86.class, "JLE",
            new ArgumentDecls().
            add("rel", SBYTE));
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = JLE.<Immediate> getArgument("rel", args);
      return new x86(new JLE(rel));
    }
  }

  public static final IInfo INFO = new Info();

  /**
   * Signed 8-bit displacement, read from the PE state on each use.
   */
  public final Immediate rel;

  public JLE(final Immediate rel)
  {
    // Checked only when Java assertions are enabled.
    assert SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    return String.format("JLE <label>%d",
        rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    return String.format("01111110%s",
        rel.access(pe).load().toString());
  }

  public void action(PEState peState)
  {
    final PE pe = (PE) peState;

    // Either condition suffices. ZF 1 jumps regardless of SF and OF. ZF 0 with SF 1 and OF 0 also
    // jumps. ZF 0 with equal SF and OF falls through.
    if (pe.ZF.access().load().equals(Data.valueOf(BIT, 1)) ||
        !pe.SF.access().load().equals(pe.OF.access().load()))
    {
      // The SBYTE rel is sign-extended to WORD, so -2 is added as -2, not 254.
      pe.IP.access().store(
          pe.IP.
          access().
          load().
          add(Data.signExtend(WORD, rel.access(pe).load())));
    }
    // After the if, so instr_size grows by 2 on both paths.
    pe.instr_size.access().store(
        pe.instr_size.
        access().
        load().
        add(Data.valueOf(SIZE, 2)));
  }
}
