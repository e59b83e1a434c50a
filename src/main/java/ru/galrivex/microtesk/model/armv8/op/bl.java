/*
 * Models BL. It prints as "bl <offset>" and encodes as fixed opcode bits followed by the image of
 * the 26-bit offset. On execution it stores PC + 4 in X30 and branches through BranchTo to PC plus
 * the sign-extended offset times four. Info builds a bare bl, while Info_instruction, registered
 * as the "#root" shortcut, wraps the same operation in an instruction. syntax, image and action
 * each call init first, which here does nothing.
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
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_OFFSET_IMM26;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/*
 * Branch with Link.
 * 
 * PC-relative branch within a +/-128MB range with setting the
 * procedure link register X30 (LR as alternative name).
 */
public final class bl extends IsaPrimitive
{
  /**
   * Descriptor for the bare operation; the shortcut it registers lets the same operand list create
   * a top-level instruction directly.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bl", bl.class, null);

      addArgument("imm26", BRANCH_OFFSET_IMM26.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive imm26 = getArgument("imm26", args);
      return new bl(imm26);
    }
  }

  /**
   * Takes the same single operand as Info, but create returns the bl inside an instruction
   * wrapper.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bl", instruction.class, null);
      addArgument("imm26", BRANCH_OFFSET_IMM26.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive imm26 = getArgument("imm26", args);
      return new instruction(new bl(imm26));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive imm26;
  
  public bl(IsaPrimitive imm26)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.imm26 = imm26;
    addArgument("imm26", imm26);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("bl %s", imm26.text(vars__));  
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Six fixed bits plus the 26-character field for imm26's image make up the 32-character
    // encoding.
    return String.format("100101%26s", imm26.image(vars__));  
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The return address is the next instruction, PC + 4. It is written to X30 before BranchTo
    // changes PC, so it is computed from the current PC.
    pe__.X.access(30).store(pe__.PC.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)));
        
    // The target is PC + (signExtend(imm26) << 2). For example, imm26 = 3 gives PC + 12, and imm26
    // of all ones (-1) gives PC - 4. Offsets of up to 2^25 words either way give the ±128MB range.
    new BranchTo(
        new Immediate(
            pe__.PC.access().load().add(Data.signExtend(TypeDefs.DWORD, imm26.access(pe__, vars__).load()).shiftLeft(
                Data.valueOf(TypeDefs.DWORD, 2)))), new Immediate(Data.valueOf(Type.CARD(3), 0))).execute(pe__, vars__);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
