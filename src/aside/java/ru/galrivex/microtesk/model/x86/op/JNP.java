/*
 * Models a conditional relative jump taken when the parity flag is clear. Info builds a bare JNP
 * from one signed-byte argument named "rel", and Info_x86, offered as a shortcut under "#root",
 * builds the same operation wrapped in x86. syntax, image and action all read rel through the
 * state they receive, cast to PE.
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

public final class JNP extends Operation
{
  /**
   * Standalone descriptor that declares rel as SBYTE and registers the x86-wrapped variant as a
   * shortcut.
   */
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super
      (
        JNP.class,
        "JNP",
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
      return new JNP(rel);
    }
  };

  /**
   * Registered under x86 with the same argument list; create returns the JNP inside an x86
   * wrapper.
   */
  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super
      (
        x86.class,
        "JNP",
        new ArgumentDecls()
        .add("rel", TypeDefs.SBYTE)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNP(rel));
    }
  };

  public static final IInfo INFO = new Info();

  public final Immediate rel;

  public JNP(final Immediate rel)
  {
    // Evaluated only when assertions are enabled; without them the operand type is not checked.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Shows rel's numeric value after the placeholder.
    return String.format("JNP <label>%d", rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Fixed 8-bit pattern, then rel's string form.
    return String.format("01111011%s", rel.access(pe).load().toString());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Jumps only when PF equals a BIT-typed 0. The offset is sign-extended to WORD, so rel = 127
    // with IP = 0 gives IP = 127.
    if (pe.PF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {pe.IP.access().store((Data) pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));}
    // Unconditional: the instruction size gains 2 even when PF was set.
    pe.instr_size.access().store((Data) pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
