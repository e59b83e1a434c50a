/*
 * Models BLR: the target address comes from the 64-bit register rn, PC + 4 goes to X30, and
 * BranchTo moves control to the target. syntax prints "blr <reg>". image assembles a 32-character
 * encoding from fixed bit strings, a 2-bit field filled from the value 1, and rn's 5-bit image.
 * Info creates the bare operation, and its "#root" shortcut Info_instruction wraps it in an
 * instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/*
 * Branch with Link to Register.
 * 
 * Branch to the address held in a register, holding the address of the next
 * instruction after BLR in register X30 (LR as alternative name).
 */
public final class blr extends IsaPrimitive
{
  /**
   * Declares rn as a REG operand. create casts the operand found under the same name, so both must
   * agree.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "blr", blr.class, null);
      addArgument("rn", REG.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)getArgument("rn", args);
      return new blr(rn);
    }
  }

  /**
   * Builds the same blr, but wrapped in instruction for top-level use.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "blr", instruction.class, null);
      addArgument("rn", REG.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)getArgument("rn", args);
      return new instruction(new blr(rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rn;
  
  public blr(REG rn)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rn = rn;
    addArgument("rn", rn);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("blr %s", rn.text(vars__));  
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The 2-bit field is filled from the value 1, where br uses 0; the rest of the format string
    // is identical in both.
    return String.format("110101100%2s11111000000%5s00000", 
        Data.valueOf(Type.CARD(2), 1).toString(),
        rn.image(vars__));  
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // rn is read for the branch target before X30 receives PC + 4.
    final Data target__ = rn.access(pe__, vars__).load();
    // Reading rn first matters when rn is X30. With X30 = 0x1000 and PC = 0x2000, the branch goes
    // to 0x1000 while X30 ends as 0x2004.
    pe__.X.access(30).store(pe__.PC.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)));
        
    // Adding a zero DWORD leaves the loaded target value as it is. The second BranchTo operand is
    // 0 here, as in bl, but 4 in br.
    new BranchTo(
        new Immediate(target__.add(Data.valueOf(TypeDefs.DWORD, 0))),
        new Immediate(Data.valueOf(Type.CARD(3), 0))).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

}
