/*
 * Models a conditional relative jump taken when ZF is set or SF differs from OF. Info builds a
 * bare JNG from one signed-byte argument named "rel", and Info_x86, offered as a shortcut under
 * "#root", wraps the same operation in x86. syntax, image and action each read rel through the
 * supplied state, which they cast to PE.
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
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNG extends Operation
{
  /**
   * Descriptor for the standalone form; it declares rel as SBYTE and registers the x86-wrapped
   * variant as its shortcut.
   */
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super
      (
        JNG.class,
        "JNG",
        new ArgumentDecls()
        .add("rel", TypeDefs.SBYTE),
        new Shortcuts()
        .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = getArgument("rel", args);
      return new JNG(rel);
    }
  };

  /**
   * Registered under x86 with the same argument list, so create hands back the JNG inside an x86
   * wrapper.
   */
  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super
      (
        x86.class,
        "JNG",
        new ArgumentDecls()
        .add("rel", TypeDefs.SBYTE)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNG(rel));
    }
  };

  public static final IInfo INFO = new Info();

  public final Immediate rel;

  public JNG(final Immediate rel)
  {
    // Enforced only when assertions are on; otherwise a non-SBYTE operand is accepted silently.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Shows rel as a number after the placeholder, for example "JNG <label>5".
    return String.format("JNG <label>%d", rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Fixed 8-bit prefix, then rel's string form.
    return String.format("01111110%s", rel.access(pe).load().toString());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Either test alone triggers the jump. For example, ZF = 0, SF = 1 and OF = 0 still jumps
    // because SF and OF differ. The target is IP plus rel sign-extended to WORD.
    if (pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) || (!pe.SF.access().load().equals(pe.OF.access().load()))) {pe.IP.access().store((Data) pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));}
    // Added after the branch decision and independent of it: the instruction size always grows by
    // 2.
    pe.instr_size.access().store((Data) pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
