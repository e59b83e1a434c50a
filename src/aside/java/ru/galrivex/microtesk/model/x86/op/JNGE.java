/*
 * Models a conditional relative jump taken when SF and OF differ. Info builds a bare JNGE from a
 * single signed-byte argument named "rel", and Info_x86, linked as a shortcut under "#root",
 * yields the same operation wrapped in x86. Rendering and execution all read rel through the state
 * passed in, which must be a PE for the casts to succeed.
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

public final class JNGE extends Operation
{
  /**
   * Standalone descriptor that declares rel as SBYTE and exposes the x86-wrapped form as a
   * shortcut.
   */
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super
      (
        JNGE.class,
        "JNGE",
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
      return new JNGE(rel);
    }
  };

  /**
   * Shares the name and argument declaration with Info but belongs to x86, and create wraps the
   * new JNGE accordingly.
   */
  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super
      (
        x86.class,
        "JNGE",
        new ArgumentDecls()
        .add("rel", TypeDefs.SBYTE)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNGE(rel));
    }
  };

  public static final IInfo INFO = new Info();

  public final Immediate rel;

  public JNGE(final Immediate rel)
  {
    // Only evaluated when assertions are enabled, so production runs keep whatever operand type
    // they receive.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Formats rel's numeric value after the placeholder.
    return String.format("JNGE <label>%d", rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Fixed 8-bit pattern followed by rel's string form.
    return String.format("01111100%s", rel.access(pe).load().toString());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // SF = 1 with OF = 0 jumps, while SF = OF = 1 falls through. When taken, IP grows by rel
    // sign-extended to WORD, for example rel = 4 moves IP from 10 to 14.
    if (!pe.SF.access().load().equals(pe.OF.access().load())) {pe.IP.access().store((Data) pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));}
    // Unconditional: the instruction size is bumped by 2 whether or not IP changed above.
    pe.instr_size.access().store((Data) pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
