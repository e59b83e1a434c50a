/*
 * Models amoxor.w, the word form of amoxor, which reads 4 bytes at the address in rs1,
 * sign-extends them into rd and writes back the XOR of that word with the low word of rs2. Info
 * builds the bare operation, and Info_instruction, registered under "#root", wraps it in an
 * instruction. syntax and image render the assembly text and the binary encoding. action saves the
 * address in tmp_address and works through load_data, tmp_word and store_data, in an order that
 * tolerates rd sharing a register with rs1 or rs2.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amoxor_w extends IsaPrimitive
{
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amoxor_w", amoxor_w.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // Registers a second factory under "#root". It wraps the operation in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new amoxor_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amoxor_w", instruction.class, null);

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

      return new instruction(new amoxor_w(rd, rs2, rs1));
    }
  }

  public final X rd;
  public final X rs2;
  public final X rs1;

  public amoxor_w(final X rd, final X rs2, final X rs1)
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
    s.append(String.format("amoxor.w %s, %s, (%s)", rd.text(temps), rs2.text(temps), rs1.text(temps)));
    return s.toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // The field widths add up to 32 characters. Each register image must fill its five-character
    // field, since %5s pads with spaces.
    s.append(String.format("%5s", "00100"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%5s", rs2.image(temps)));
    s.append(String.format("%5s", rs1.image(temps)));
    // 010 marks the word form. amoxor_d uses 011 here.
    s.append(String.format("%3s", "010"));
    s.append(String.format("%5s", rd.image(temps)));
    s.append(String.format("%7s", "0101111"));
    return s.toString();
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars temps = (TempVars)tempVars;

    // The address is kept aside before rd changes, so the store hits the loaded address even if rd
    // and rs1 are the same register.
    temps.tmp_address.access().store(rs1.access(pe, temps).load());
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(temps.tmp_address.access())).execute(pe, temps);
    // Only bits 31..0 of the load and of rs2 take part, and the XOR is taken before rd is written,
    // as rd may be rs2. For example, 0xFFFF0000 XOR 0x00FF00FF gives 0xFF00FF00.
    temps.tmp_word.access().store((temps.load_value.access().bitField(31, 0).load().xor(rs2.access(pe, temps).bitField(31, 0).load())));
    // The old word is sign-extended, so a loaded word with bit 31 set fills every upper bit of rd
    // with ones.
    rd.access(pe, temps).store(Data.signExtend(TypeDefs.XWORD, temps.load_value.access().bitField(31, 0).load()));
    // The size passed is 4, while the word is widened to DWORD before it reaches store_data.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(temps.tmp_address.access()), new Immediate(Data.signExtend(TypeDefs.DWORD, temps.tmp_word.access().load()))).execute(pe, temps);
  }
}
