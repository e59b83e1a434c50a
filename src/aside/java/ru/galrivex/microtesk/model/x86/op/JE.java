/*
 * Models the short conditional jump JE. When the zero flag ZF holds 1, the signed 8-bit offset rel
 * is sign-extended to WORD and added to IP, and afterwards instr_size grows by 2 whether or not
 * the jump happened. Info builds the bare op from a map of named arguments, and its "#root"
 * shortcut Info_x86 builds it wrapped in x86. JZ uses the same prefix and the same flag test.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

// Relative equal.
public final class JE extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "JE", JE.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      // Makes Info_x86 reachable under "#root" so callers can obtain a wrapped instance from the
      // same arguments.
      addShortcut(new Info_x86(), new String[]{"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // A missing or differently typed "rel" entry surfaces here as whatever getArgument returns,
      // then as a failed cast if it is not an Immediate.
      final Immediate rel = (Immediate)getArgument("rel", args);

      return new JE(rel);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "JE", x86.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate)getArgument("rel", args);
      return new x86(new JE(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public JE(final Immediate rel)
  {
    // Enforced only when assertions are on; the factories already declare "rel" as SBYTE.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;

    // Records the operand by name so it matches the argument list declared in Info.
    addArgument("rel", rel);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // Text form is the mnemonic, the literal <label> and the decimal offset, e.g. "JE <label>10".
    return String.format("JE <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // Prefix bits identical to JZ's, then the 8 offset bits, 16 bits total.
    return String.format("01110100%s", rel.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // ZF of 1 takes the branch; ZF of 0 falls through with IP untouched.
    if(pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      // Sign-extending first makes an offset of -10 subtract 10 from IP instead of adding its
      // unsigned byte value.
      pe.IP.access().store(
        pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access().load()))
      );
    }

    // Two bytes: the prefix byte and the offset byte, counted on both paths.
    vars.instr_size.access().store(
      vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2))
    );
  }
}
