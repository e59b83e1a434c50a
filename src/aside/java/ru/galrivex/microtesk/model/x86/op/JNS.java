/*
 * Models a conditional relative jump taken when the sign flag is clear. Info builds a bare JNS
 * from one signed-byte argument named "rel", and Info_x86, registered as a shortcut under "#root",
 * yields the same operation wrapped in x86. syntax, image and action read rel through the supplied
 * state after casting it to PE.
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

public final class JNS extends Operation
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
        JNS.class,
        "JNS",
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
      return new JNS(rel);
    }
  };

  /**
   * Same declaration registered under x86; create wraps the new JNS in x86.
   */
  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super
      (
        x86.class,
        "JNS",
        new ArgumentDecls()
        .add("rel", TypeDefs.SBYTE)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNS(rel));
    }
  };

  public static final IInfo INFO = new Info();

  public final Immediate rel;

  public JNS(final Immediate rel)
  {
    // Active only with assertions enabled; otherwise any operand type is stored.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Prints rel's number after the placeholder.
    return String.format("JNS <label>%d", rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Fixed 8-bit prefix followed by rel's string form.
    return String.format("01111001%s", rel.access(pe).load().toString());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Jumps only when SF equals a BIT-typed 0. rel is sign-extended to WORD before the add, so rel
    // = -2 with IP = 40 leaves IP = 38.
    if (pe.SF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {pe.IP.access().store((Data) pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));}
    // Performed in every case, adding 2 to the instruction size after the branch decision.
    pe.instr_size.access().store((Data) pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
