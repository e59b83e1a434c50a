/*
 * Models the short conditional jump JG. The branch is taken only when ZF is 0 and SF equals OF;
 * the signed 8-bit offset is then sign-extended to WORD and added to IP. After the optional jump,
 * instr_size grows by 2. Info creates the bare op from named arguments, and its "#root" shortcut
 * Info_x86 creates it wrapped in x86.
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

// Relative signed greater.
public final class JG extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "JG", JG.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      // Registers the wrapping factory under "#root" with the same single "rel" argument.
      addShortcut(new Info_x86(), new String[]{"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Fetches the operand by its declared name and casts it to Immediate.
      final Immediate rel = (Immediate)getArgument("rel", args);

      return new JG(rel);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "JG", x86.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate rel = (Immediate)getArgument("rel", args);
      return new x86(new JG(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public JG(final Immediate rel)
  {
    // Active only with assertions enabled; a rel of another type is otherwise accepted.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;

    addArgument("rel", rel);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // E.g. an offset with integer value 3 prints as "JG <label>3".
    return String.format("JG <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // A fixed eight-bit prefix of its own plus the offset bits, 16 bits in all.
    return String.format("01111111%s", rel.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // Both parts must hold: ZF 0, SF 1, OF 1 jumps; ZF 0, SF 1, OF 0 does not; any ZF of 1 never
    // jumps, whatever SF and OF are.
    if(
      pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) &&
      pe.SF.access().load().equals(pe.OF.access().load()))
    {
      // A taken branch with offset -6 lowers IP by 6 after sign extension to WORD.
      pe.IP.access().store(
        pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access().load()))
      );
    }

    // Counted on both paths, taken or not.
    vars.instr_size.access().store(
      vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2))
    );
  }
}
