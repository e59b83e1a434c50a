/*
 * Models amoor.d: it renders assembly text, builds a 32-character bit-string image, and performs
 * an 8-byte read-modify-write that ORs a register into memory. Info creates the op from named rd,
 * rs2 and rs1 arguments, and its shortcut Info_instruction creates it wrapped in an instruction.
 * The action loads through load_data into temps.load_value and copies that old value to rd. It
 * then ORs the value with rs2 into temps.tmp_dword and passes the result to store_data at the
 * address taken from rs1.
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
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amoor_d extends IsaPrimitive
{
  /**
   * Shared descriptor that lists rd, rs2 and rs1 in order and creates amoor_d instances from a
   * name-to-primitive map.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amoor_d", amoor_d.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // The "#root" shortcut yields an instruction wrapping a new amoor_d built from the same
      // arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Each argument is cast to X, so a mismatched primitive throws ClassCastException here.
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new amoor_d(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amoor_d", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new instruction(new amoor_d(rd, rs2, rs1));
    }
  }

  /**
   * The fields hold the same objects the constructor registers by name through addArgument.
   */
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amoor_d(final X rd, final X rs2, final X rs1)
  {
    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;

    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // Produces amoor.d <rd>, <rs2>, (<rs1>), with rs1 shown as the memory operand.
    s.append(String.format("amoor.d %s, %s, (%s)", rd.text(temps), rs2.text(temps), rs1.text(temps)));
    return s.toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // Fields run from the top as 01000, two single-bit zeros, rs2, rs1, 011, rd and 0101111. They
    // total 32 characters only when each register image fills its width, because %Ns pads with
    // spaces and never truncates.
    s.append(String.format("%5s", "01000"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%5s", rs2.image(temps)));
    s.append(String.format("%5s", rs1.image(temps)));
    s.append(String.format("%3s", "011"));
    s.append(String.format("%5s", rd.image(temps)));
    s.append(String.format("%7s", "0101111"));
    return s.toString();
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars temps = (TempVars)tempVars;

    // Here the load comes before the register reads and takes its address straight from rs1,
    // before anything is written.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(rs1.access(pe, temps))).execute(pe, temps);
    // The address is read before rd is written, so the store returns to the loaded location even
    // if rd is rs1.
    final Data address = rs1.access(pe, temps).load();
    // rs2 is read before rd is written, as rd may be rs2.
    final Data source = rs2.access(pe, temps).load();
    // rd gets the memory value as it was before the OR.
    rd.access(pe, temps).store(temps.load_value.access().load());
    // Bitwise OR of the old memory value and rs2: memory 0b1100 and rs2 0b1010 give 0b1110 to
    // store, while rd holds 0b1100.
    temps.tmp_dword.access().store((rd.access(pe, temps).load().or(source)));
    // Writes the combined 8 bytes back to the captured address.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(address), new Immediate(temps.tmp_dword.access())).execute(pe, temps);
  }
}
