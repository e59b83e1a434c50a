/*
 * Models the 64-bit compare-and-branch-on-zero instruction. The operands are an REG register rt
 * and a 19-bit branch offset. It can be built alone or, through the "#root" shortcut, wrapped in
 * an instruction. syntax and image give the assembly text and the binary encoding. The action
 * branches only when rt equals a DWORD zero, to PC plus the sign-extended offset times four.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * 
 * Compare and Branch on Zero.
 * 
 */
public final class cbz extends IsaPrimitive {

  @SuppressWarnings("unused")
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cbz", cbz.class, null);
      this.addArgument("rt", REG.INFO);
      this.addArgument("imm19", BRANCH_OFFSET_IMM19.INFO);
      // The "#root" shortcut reuses the same arguments to produce an instruction wrapping cbz.
      this.addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final IsaPrimitive imm19 = getArgument("imm19", args);
      
      return new cbz(rt, imm19);
    }
  }
    /**
     * Same argument layout as Info; create wraps the new cbz in an instruction.
     */
    private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cbz", instruction.class, null);
      this.addArgument("rt", REG.INFO);
      this
          .addArgument("imm19", BRANCH_OFFSET_IMM19.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final IsaPrimitive imm19 = getArgument("imm19", args);
      
      return new instruction(new cbz(rt, imm19));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final IsaPrimitive imm19;
  
  /**
   * Operands are stored in fields and also registered by name so the base class can find them.
   */
  public cbz(REG rt, IsaPrimitive imm19) {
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
    return String.format("cbz %s, %s", rt.text(vars), imm19.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);
    // Differs from the 64-bit cbnz encoding only in the last prefix bit (0 here). The offset is
    // padded to 19 characters and the register to 5.
    return String.format("10110100%19s%5s", imm19.image(vars), rt.image(vars));
  }

  /**
   * Branches when rt equals a DWORD zero, the inverse of cbnz. For example, rt = 0 and imm19 = 2
   * give target PC + 8; any nonzero rt falls through with no branch and no mark.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    init(vars);
    {
      if (rt.access(pe, vars).load().equals(Data.valueOf(TypeDefs.DWORD, 0))) {
        // Marks the taken path only.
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
   * Nothing to decode: the operands are supplied at construction.
   */
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

  }

}
