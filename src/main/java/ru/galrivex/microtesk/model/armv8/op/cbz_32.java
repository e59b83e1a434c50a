/*
 * Models the 32-bit-register form of compare-and-branch-on-zero. The operands are a REG_32
 * register rt and a 19-bit branch offset. It prints the cbz mnemonic and encodes with a leading 0
 * bit. The action branches only when rt equals a 32-bit zero, to PC plus the sign-extended offset
 * shifted left by two. As with the other branch forms, a "#root" shortcut descriptor yields the
 * operation already wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_OFFSET_IMM19;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * 
 * Compare and Branch on Zero.
 * 
 */
public final class cbz_32 extends IsaPrimitive {

  @SuppressWarnings("unused")
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cbz_32", cbz_32.class, null);
      this.addArgument("rt", REG_32.INFO);
      this.addArgument("imm19", BRANCH_OFFSET_IMM19.INFO);
      // Registers the variant that returns an instruction wrapping cbz_32, built from the same
      // rt/imm19 arguments.
      this.addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final IsaPrimitive imm19 = getArgument("imm19", args);
      
      return new cbz_32(rt, imm19);
    }
  }
    /**
     * Takes the same arguments as Info but wraps the result in an instruction.
     */
    private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cbz_32", instruction.class, null);
      this.addArgument("rt", REG_32.INFO);
      this
          .addArgument("imm19", BRANCH_OFFSET_IMM19.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final IsaPrimitive imm19 = getArgument("imm19", args);
      
      return new instruction(new cbz_32(rt, imm19));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rt;
  public final IsaPrimitive imm19;
  
  /**
   * Keeps the operands in public fields and registers them by name with the base class, in the
   * same order as the descriptors.
   */
  public cbz_32(REG_32 rt, IsaPrimitive imm19) {
    super();
    this.modifier = Primitive.Modifier.NORMAL;
    
    this.rt = rt;
    this.imm19 = imm19;

    this.addArgument("rt", rt);
    this.addArgument("imm19", imm19);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);
    // Prints the same mnemonic as the 64-bit cbz; only the register text differs.
    return String.format("cbz %s, %s", rt.text(vars), imm19.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);
    // The prefix differs from cbz by the leading bit. Offset and register fields are padded on the
    // left with spaces to 19 and 5 characters.
    return String.format("00110100%19s%5s", imm19.image(vars), rt.image(vars));
  }

  /**
   * Compares against CARD(32) zero to match the register width. The offset is sign-extended to
   * DWORD before the shift by 2, so a negative imm19 such as -2 yields PC - 8.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    init(vars);
    {
      if (rt.access(pe, vars).load().equals(Data.valueOf(Type.CARD(32), 0))) {
        // Marks the taken path only; a nonzero rt falls through unmarked.
        Execution.mark("ConditionHolds");
        new BranchTo(
            new Immediate(pe.PC.access()
                .load()
                .add(Data.signExtend(TypeDefs.DWORD, imm19.access(pe, vars).load()).shiftLeft(
                    Data.valueOf(TypeDefs.DWORD, 2)))), new Immediate(Data.valueOf(Type.CARD(3), 4)))
            .execute(pe, vars);
      }
    }
  }

  /**
   * No decoding work: the operands are fixed by the constructor.
   */
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

  }

}
