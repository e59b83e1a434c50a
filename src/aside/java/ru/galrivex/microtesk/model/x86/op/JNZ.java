/*
 * Models a conditional relative jump taken when the zero flag is clear, with the same flag test
 * and bit prefix as JNE. Info builds a bare JNZ from one signed-byte argument named "rel", and
 * Info_x86, linked as a shortcut under "#root", wraps the same operation in x86. syntax, image and
 * action each read rel through the given state, cast to PE.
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

public final class JNZ extends Operation
{
  /**
   * Standalone descriptor that declares rel as SBYTE and offers the x86-wrapped form as a
   * shortcut.
   */
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super
      (
        JNZ.class,
        "JNZ",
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
      return new JNZ(rel);
    }
  };

  /**
   * Shares name and argument with Info but is owned by x86, and create wraps the new JNZ
   * accordingly.
   */
  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super
      (
        x86.class,
        "JNZ",
        new ArgumentDecls()
        .add("rel", TypeDefs.SBYTE)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNZ(rel));
    }
  };

  public static final IInfo INFO = new Info();

  public final Immediate rel;

  public JNZ(final Immediate rel)
  {
    // Only checked when assertions are enabled; otherwise the operand type is not enforced.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Formats rel's numeric value after the placeholder.
    return String.format("JNZ <label>%d", rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Fixed 8-bit pattern, then rel's string form.
    return String.format("01110101%s", rel.access(pe).load().toString());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Jumps only when ZF equals a BIT-typed 0. rel is sign-extended to WORD before the add, so rel
    // = 6 with IP = 20 gives IP = 26.
    if (pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {pe.IP.access().store((Data) pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));}
    // Adds 2 to the instruction size whether or not the jump was taken.
    pe.instr_size.access().store((Data) pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
