/*
 * Models a conditional relative jump taken when SF equals OF. Info builds a bare JNL from one
 * signed-byte argument named "rel", and Info_x86, registered as a shortcut under "#root", builds
 * the same operation wrapped in x86. syntax, image and action read rel through the supplied state
 * after casting it to PE.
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

public final class JNL extends Operation
{
  /**
   * Descriptor for the unwrapped operation that declares rel as SBYTE and points to the
   * x86-wrapped shortcut.
   */
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super
      (
        JNL.class,
        "JNL",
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
      return new JNL(rel);
    }
  };

  /**
   * Same declaration registered under x86; create places the new JNL inside an x86 wrapper.
   */
  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super
      (
        x86.class,
        "JNL",
        new ArgumentDecls()
        .add("rel", TypeDefs.SBYTE)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNL(rel));
    }
  };

  public static final IInfo INFO = new Info();

  public final Immediate rel;

  public JNL(final Immediate rel)
  {
    // Active only with assertions enabled; it does not guard the operand type otherwise.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Emits rel as a number after the placeholder text.
    return String.format("JNL <label>%d", rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Fixed 8-bit prefix plus rel's string form.
    return String.format("01111101%s", rel.access(pe).load().toString());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Jumps when both flags are 0 or both are 1, and SF = 1 with OF = 0 falls through. rel is
    // sign-extended to WORD before the add, so rel = -1 moves IP from 50 to 49.
    if (pe.SF.access().load().equals(pe.OF.access().load())) {pe.IP.access().store((Data) pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));}
    // Always adds 2 to the instruction size, taken or not.
    pe.instr_size.access().store((Data) pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
