/*
 * Models a branch on equal register contents with a second flag for the untaken case. When rs and
 * rt hold equal values, action raises BRANCH and stores the target into NEXTPC; otherwise it
 * raises SKIPOP instead. BRANCH_INSTRUCTION is set on both paths, and each call stores exactly one
 * of BRANCH and SKIPOP. Info and its "#root" shortcut Info_instruction build a beql from rs, rt
 * and offset, either bare or wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import static ru.galrivex.microtesk.model.data.Data.signExtend;
import static ru.galrivex.microtesk.model.data.Data.valueOf;
import static ru.galrivex.microtesk.model.mips64.TypeDefs.BIT;
import static ru.galrivex.microtesk.model.mips64.TypeDefs.DWORD;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class beql extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "beql", beql.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new beql(rs, rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "beql", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    /**
     * Returns the beql wrapped in an instruction, fetching the operands under the same names as
     * Info does.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new beql(rs, rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;
  public final Immediate offset;

  public beql(final R rs, final R rt, final Immediate offset)
  {
    // Checked only when assertions are enabled; the two register modes may name the same register.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rs = rs;
    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // The output follows beq's form, with the mnemonic beql.
    return String.format(
      "beql %s, %s, <label>%d",
      rs.syntax(vars),
      rt.syntax(vars),
      offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Opcode bits 010100, then rs, rt and offset in fields at least 5, 5 and 16 characters wide.
    // Only the six leading bits differ from beq's image.
    return String.format(
      "010100%5s%5s%16s",
      rs.image(vars),
      rt.image(vars),
      offset.access().load().toString()
        );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    pe.BRANCH_INSTRUCTION.access().store(valueOf(BIT, 1));
    // This is the same content comparison as beq. One register given as both rs and rt always
    // takes the branch, so SKIPOP is never set for it.
    if (rs.access(pe, vars).load().equals(rt.access(pe, vars).load()))
    {
      pe.BRANCH.access().store(valueOf(BIT, 1));
      // The target is CIA + 4 + (signExtend(offset) << 2). For example, offset -3 gives CIA - 8.
      pe.NEXTPC.access().store(
        pe.CIA.access().load().add(valueOf(DWORD, 4)).add(
          signExtend(DWORD, offset.access().load()).shiftLeft(valueOf(DWORD, 2))
            )
          );
    }
    else
    {
      // Set only when the contents differ; on this path BRANCH and NEXTPC are left as they were.
      pe.SKIPOP.access().store(valueOf(BIT, 1));
    }
  }
}
