/*
 * Models a branch that also links. action stores CIA + 4 into GPR 31, raises BRANCH_INSTRUCTION
 * and COMPACT_BRANCH, and unconditionally stores a target into NEXTPC. Info turns a named argument
 * map into a balc. Its shortcut Info_instruction, registered under "#root", wraps the same
 * operands in an instruction. syntax and image read the operands as assembly text and as a bit
 * string.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Implements the 'balc' instruction.
 */

public final class balc extends IsaPrimitive
{
  /**
   * Declares rs as an R mode and offset as CARD(26). create fetches both by these exact names, so
   * the strings here and in create must stay in step.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "balc", balc.class, null);
      addArgument("rs", R.INFO);
      addArgument("offset", Type.CARD(26));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new balc(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "balc", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("offset", Type.CARD(26));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new balc(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate offset;

  public balc(final R rs, final Immediate offset)
  {
    // These checks run only when the JVM has assertions enabled; otherwise an operand of another
    // type is stored unchecked.
    assert R.INFO.isSupported(rs);
    assert Type.CARD(26).equals(offset.getType());

    this.rs = rs;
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

    return String.format(
      "balc %s, <label>%d",
      rs.syntax(vars),
      offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Opcode bits 111010 come first, then the offset's string form, right-aligned in a field at
    // least 26 characters wide.
    return String.format(
      "111010%26s",
      offset.access().load().toString()
        );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    pe.BRANCH_INSTRUCTION.access().store(valueOf(BIT, 1));
    // GPR 31 gets the address just past this instruction: with CIA 0x1000 it holds 0x1004.
    pe.GPR.access(31).store(pe.CIA.access().load().add(valueOf(DWORD, 4)));
    pe.COMPACT_BRANCH.access().store(valueOf(BIT, 1));
    // The target is CIA + 4 + (signExtend(offset) << 2). With CIA 0x1000 and offset 3 it is
    // 0x1010. An offset with all 26 bits set extends to -1 and gives 0x1000, this instruction
    // itself.
    pe.NEXTPC.access().store(
      pe.CIA.access().load().add(valueOf(DWORD, 4)).add(
        signExtend(DWORD, offset.access().load()).shiftLeft(valueOf(DWORD, 2))
          )
        );
  }
}
