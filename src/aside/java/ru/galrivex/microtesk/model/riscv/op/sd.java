/*
 * Models the RISC-V store-doubleword operation over a word-addressed memory. Info builds it from
 * the named arguments rs2, rs1 and a 12-bit immediate. Its "#root" shortcut, Info_instruction,
 * builds the same operation already wrapped in an instruction. syntax and image give the assembly
 * text and the bit encoding. action computes the byte address, turns it into a 32-bit word index,
 * and splits the 64-bit rs2 over two or three words depending on the address's low two bits.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sd extends IsaPrimitive
{
  /**
   * Registers the argument names and types that create later reads back; the shortcut lets a
   * caller at the root get a whole instruction from the same three arguments.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sd", sd.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      // Declared as an unsigned 12-bit card, but action sign-extends it, so 0xFFF acts as -1.
      addArgument("imm", Type.CARD(12));
      addShortcut(new sd.Info_instruction(), new String[] {
        "#root"
      });
    }

    /**
     * Each argument is fetched by the name registered above and cast, so a primitive of the wrong
     * kind under a name fails here with ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      X rs2 = (X)getArgument("rs2", args);
      X rs1 = (X)getArgument("rs1", args);
      Immediate imm = (Immediate)getArgument("imm", args);
      return new sd(rs2, rs1, imm);
    }
  }

  /**
   * Takes the same arguments as Info but declares instruction as the produced class, and create
   * wraps the new sd in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sd", ru.galrivex.microtesk.model.riscv.op.instruction.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      X rs2 = (X)getArgument("rs2", args);
      X rs1 = (X)getArgument("rs1", args);
      Immediate imm = (Immediate)getArgument("imm", args);
      sd op = new sd(rs2, rs1, imm);
      instruction result = new instruction(op);
      return result;
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new sd.Info();
  public final X rs2;
  public final X rs1;
  public final Immediate imm;

  /**
   * The names passed to addArgument match the ones in Info, keeping a built object consistent with
   * its descriptor.
   */
  public sd(X rs2, X rs1, Immediate imm)
  {
    this.rs2 = rs2;
    this.rs1 = rs1;
    this.imm = imm;
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // Prints the base register in parentheses after the immediate, which is rendered through
    // print_imm12.
    return String.format("sd %s, %s(%s)", new Object[] { this.rs2.text(vars), new print_imm12(this.imm).text(vars), this.rs1.text(vars) });
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // S-type layout: imm[11:5], rs2, rs1, funct3 011, imm[4:0], then opcode 0100011.
    return String.format("%7s%s%s011%5s0100011", new Object[] { this.imm.access().bitField(11, 5).load().toString(), this.rs2.image(vars), this.rs1.image(vars), this.imm.access().bitField(4, 0).load().toString() });
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    // Byte address = rs1 + sign-extended imm; for example, rs1 = 0x1000 and imm = 0xFFF give
    // 0xFFF.
    vars.tmp_address.access().store(this.rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, this.imm.access().load())));
    // Dropping the two low bits gives the index of the 32-bit memory word, so 0xFFF maps to index
    // 0x3FF.
    vars.tmp_index.access().store(vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)));
    // The low two address bits give the byte offset inside the word and choose how the 64 bits are
    // split; 0xFFF has offset 3 and takes the last branch.
    if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0)))
    {
      // Aligned case: the high half goes to the next word and the low half to the indexed word.
      // The high word is written first, then the low word.
      pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))).store(this.rs2.access(pe, vars).bitField(63, 32).load());
      pe.MEM.access(vars.tmp_index.access().load()).store(this.rs2.access(pe, vars).bitField(31, 0).load());
    }
    else if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 1)))
    {
      // Offset 1: rs2[23:0] fills the upper 24 bits of word index, rs2[55:24] fills word index+1,
      // and rs2[63:56] fills the low byte of word index+2. Offsets 2 and 3 below concatenate
      // 16+32+16 and 24+32+8 bits, so all 64 bits of rs2 are stored in one go.
      pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 2))).bitField(7, 0).store(this.rs2.access(pe, vars).bitField(63, 56).load());
      pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))).store(this.rs2.access(pe, vars).bitField(55, 24).load());
      pe.MEM.access(vars.tmp_index.access().load()).bitField(31, 8).store(this.rs2.access(pe, vars).bitField(23, 0).load());
    }
    else if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 2)))
      Location.concat(new Location[] { pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 2))).bitField(15, 0), pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))), pe.MEM.access(vars.tmp_index.access().load()).bitField(31, 16) }).store(this.rs2.access(pe, vars).load());
    else
      Location.concat(new Location[] { pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 2))).bitField(23, 0), pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))), pe.MEM.access(vars.tmp_index.access().load()).bitField(31, 24) }).store(this.rs2.access(pe, vars).load());
  }
}
