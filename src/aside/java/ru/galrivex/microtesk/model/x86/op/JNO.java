/*
 * Models a conditional relative jump taken when the overflow flag is clear. Info builds a bare JNO
 * from one signed-byte argument named "rel", and Info_x86, linked as a shortcut under "#root",
 * produces the same operation wrapped in x86. syntax, image and action read rel through the given
 * state, which they cast to PE.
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

public final class JNO extends Operation
{
  /**
   * Descriptor for the unwrapped form that declares rel as SBYTE and exposes the x86-wrapped
   * shortcut.
   */
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super
      (
        JNO.class,
        "JNO",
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
      return new JNO(rel);
    }
  };

  /**
   * Same name and argument, but owned by x86, so create wraps the new JNO in x86.
   */
  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super
      (
        x86.class,
        "JNO",
        new ArgumentDecls()
        .add("rel", TypeDefs.SBYTE)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNO(rel));
    }
  };

  public static final IInfo INFO = new Info();

  public final Immediate rel;

  public JNO(final Immediate rel)
  {
    // Enforced only with assertions enabled; otherwise a mistyped operand passes.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Renders rel's number after the placeholder.
    return String.format("JNO <label>%d", rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Fixed 8-bit prefix followed by rel's string form.
    return String.format("01110001%s", rel.access(pe).load().toString());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Jumps only when OF equals a BIT-typed 0. rel is sign-extended to WORD first, so rel = -128
    // with IP = 300 gives IP = 172.
    if (pe.OF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {pe.IP.access().store((Data) pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));}
    // Adds 2 to the instruction size regardless of whether the jump happened.
    pe.instr_size.access().store((Data) pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
