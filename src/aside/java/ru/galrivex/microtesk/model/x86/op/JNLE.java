/*
 * Models a conditional relative jump taken only when ZF is clear and SF equals OF. Info builds a
 * bare JNLE from one signed-byte argument named "rel", and Info_x86, offered as a shortcut under
 * "#root", gives the same operation wrapped in x86. Every rendering and execution method reads rel
 * through the state passed in, cast to PE.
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

public final class JNLE extends Operation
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
        JNLE.class,
        "JNLE",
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
      return new JNLE(rel);
    }
  };

  /**
   * Registered under x86 with the identical argument list, so create returns the JNLE wrapped in
   * x86.
   */
  private static final class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super
      (
        x86.class,
        "JNLE",
        new ArgumentDecls()
        .add("rel", TypeDefs.SBYTE)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNLE(rel));
    }
  };

  public static final IInfo INFO = new Info();

  public final Immediate rel;

  public JNLE(final Immediate rel)
  {
    // Checked only when assertions are enabled; otherwise any operand type is kept.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Prints rel's numeric value after the placeholder.
    return String.format("JNLE <label>%d", rel.access(pe).load().bigIntegerValue());
  }

  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Fixed 8-bit pattern, then rel's string form.
    return String.format("01111111%s", rel.access(pe).load().toString());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;

    // Both tests must hold. ZF = 1 blocks the jump even when SF equals OF, and ZF = 0 with SF = 1,
    // OF = 1 jumps. The target adds rel sign-extended to WORD to IP.
    if (pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && pe.SF.access().load().equals(pe.OF.access().load())) {pe.IP.access().store((Data) pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));}
    // Executed in every case, adding 2 to the instruction size after the branch decision.
    pe.instr_size.access().store((Data) pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
