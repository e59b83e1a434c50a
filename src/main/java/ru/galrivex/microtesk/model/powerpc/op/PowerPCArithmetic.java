/*
 * Gathers many op classes into one choice. The class holds no operands or behaviour, and its
 * static INFO is an IsaPrimitiveInfoOr of kind OP whose alternatives are the INFO objects of the
 * op classes listed below, from add through divwuo_d. Each listed class sits in this package, so
 * no imports are needed, and each must expose a static INFO or compilation fails. The private
 * constructor means no code outside this class can create an instance.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all") public class PowerPCArithmetic extends IsaPrimitive {
  
  
//***** ISA Primitive information *****
  
  public final static String NAME = "PowerPCArithmetic";

  static {
    // Static initializers run in textual order, so this instance is created before INFO is
    // assigned; it is not kept in any field.
    new PowerPCArithmetic();
  }

  /**
   * Many names appear as a pair such as add and add_d; in that pair the _d class differs only in
   * storing 1 rather than 0 into Rc before calling add_general, so add_d also updates the CR0
   * bits. Reading each listed INFO starts that class's static initialization if it has not yet
   * run, and under the Java initialization rules a class caught mid-initialization in a cycle
   * would contribute a null INFO to this array.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
    new IsaPrimitiveInfo[] { 
      add .INFO,
      add_d .INFO,
      addo .INFO,
      addo_d .INFO,
      addi .INFO,
      subi .INFO,
      li .INFO,
      addc .INFO,
      addc_d .INFO,
      addco .INFO,
      addco_d .INFO,
      addic .INFO,
      addic_d .INFO,
      adde .INFO,
      adde_d .INFO,
      addeo .INFO,
      addeo_d .INFO,
      addme .INFO,
      addme_d .INFO,
      addmeo .INFO,
      addmeo_d .INFO,
      addze .INFO,
      addze_d .INFO,
      addzeo .INFO,
      addzeo_d .INFO,
      subic .INFO,
      subic_d .INFO,
      addis .INFO,
      subis .INFO,
      lis .INFO,
      ori .INFO,
      oris .INFO,
      subf .INFO,
      subf_d .INFO,
      subfo .INFO,
      subfo_d .INFO,
      sub .INFO,
      sub_d .INFO,
      subo .INFO,
      subo_d .INFO,
      subfc .INFO,
      subfc_d .INFO,
      subfco .INFO,
      subfco_d .INFO,
      subc .INFO,
      subc_d .INFO,
      subco .INFO,
      subco_d .INFO,
      subfe .INFO,
      subfe_d .INFO,
      subfeo .INFO,
      subfeo_d .INFO,
      subfme .INFO,
      subfme_d .INFO,
      subfmeo .INFO,
      subfmeo_d .INFO,
      subfze .INFO,
      subfze_d .INFO,
      subfzeo .INFO,
      subfzeo_d .INFO,
      subfic .INFO,
      neg .INFO,
      neg_d .INFO,
      nego .INFO,
      nego_d .INFO,
      xor .INFO,
      xor_d .INFO,
      xori .INFO,
      xoris .INFO,
      eqv .INFO,
      eqv_d .INFO,
      extsb .INFO,
      extsb_d .INFO,
      extsh .INFO,
      extsh_d .INFO,
      rlwinm .INFO,
      rlwinm_d .INFO,
      slwi .INFO,
      slwi_d .INFO,
      srwi .INFO,
      srwi_d .INFO,
      extlwi .INFO,
      extlwi_d .INFO,
      extrwi .INFO,
      extrwi_d .INFO,
      rotlwi .INFO,
      rotlwi_d .INFO,
      rotrwi .INFO,
      rotrwi_d .INFO,
      clrlwi .INFO,
      clrlwi_d .INFO,
      clrrwi .INFO,
      clrrwi_d .INFO,
      clrlslwi .INFO,
      clrlslwi_d .INFO,
      rlwnm .INFO,
      rlwnm_d .INFO,
      rotlw .INFO,
      rotlw_d .INFO,
      rlwimi .INFO,
      rlwimi_d .INFO,
      inslwi .INFO,
      inslwi_d .INFO,
      insrwi .INFO,
      insrwi_d .INFO,
      and .INFO,
      and_d .INFO,
      andi_d .INFO,
      andis_d .INFO,
      andc .INFO,
      andc_d .INFO,
      nand .INFO,
      nand_d .INFO,
      or .INFO,
      or_d .INFO,
      orc .INFO,
      orc_d .INFO,
      mr .INFO,
      mr_d .INFO,
      nor .INFO,
      nor_d .INFO,
      not .INFO,
      not_d .INFO,
      slw .INFO,
      slw_d .INFO,
      srw .INFO,
      srw_d .INFO,
      srawi .INFO,
      srawi_d .INFO,
      sraw .INFO,
      sraw_d .INFO,
      cmp .INFO,
      cmpw .INFO,
      cmpi .INFO,
      cmpwi .INFO,
      cmpl .INFO,
      cmplw .INFO,
      cmpli .INFO,
      cmplwi .INFO,
      mulhw .INFO,
      mulhw_d .INFO,
      mulhwu .INFO,
      mulhwu_d .INFO,
      mullw .INFO,
      mullw_d .INFO,
      mullwo .INFO,
      mullwo_d .INFO,
      mulli .INFO,
      divw .INFO,
      divw_d .INFO,
      divwo .INFO,
      divwo_d .INFO,
      divwu .INFO,
      divwu_d .INFO,
      divwuo .INFO,
      divwuo_d .INFO
    }
  );

   
//***** ISA Primitive instances *****	
  private PowerPCArithmetic () {
    
    }
  
  
  	
	
   }
