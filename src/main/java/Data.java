/*
 * Stores project entries as records in the MIDP record store "ProjectManager" and looks them up by
 * field value. store turns eleven strings into one record made of length-prefixed UTF strings,
 * each starting with a newline, and then reads back the first enumerated record as labelled text.
 * The other lookup methods reopen the store, walk every record with an unfiltered enumeration, and
 * split the raw bytes on newlines to recover the fields. On their normal paths they close the
 * store again before returning, and Delete() removes the whole store. The recordstore,
 * recordEnumeration, msg and stat fields are reassigned by each call, so calls must not overlap.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Every method apart from Delete() opens "ProjectManager" itself, so no setup call is needed
 * before using one.
 */
class Data {
   /**
    * Reopened at the start of each method. In the lookup methods a failed open is ignored and
    * leaves the previous handle, which is null or closed, so the following enumerateRecords throws
    * into that method's catch.
    */
   private RecordStore recordstore = null;
   /**
    * Rebuilt by each scan with no filter, no comparator and no change tracking, so it visits every
    * record in an order the platform chooses.
    */
   private RecordEnumeration recordEnumeration = null;
   /**
    * Holds the text of the record being parsed. Each scanning method overwrites it, and after a
    * scan it keeps what was left of the last record read.
    */
   public String msg;
   
   /**
    * Removes the whole store with all of its records, and returns false when deleteRecordStore
    * throws, for example when the store does not exist or is still open.
    */
   public boolean Delete () {
        try {
            RecordStore.deleteRecordStore("ProjectManager");
        } catch (Exception e) {
           return false;
        }
        return true;
    } 

   /**
    * Deletes the first record whose second field equals name after trimming, and returns true only
    * in that case. Opening without create makes a missing store return false, and any exception
    * while reading ends the scan and returns false.
    */
   public boolean Delete(String name)
   {
             int count;
             try {
              recordstore = RecordStore.openRecordStore("ProjectManager", false);
              int i = 0;
              int TPR=0;
              count = 0;
        } catch (Exception re) {
           return false;
        }
        try {
              String prod_pr="";
              String prod_id="";
              String m_no="";
              String prod="";
    
           // Records are copied into this fixed 500-byte buffer. getRecord throws for a longer
           // record, which ends the scan in the catch below and returns false.
           byte[] recordStoreEntry = new byte[500];
           StringBuffer sb = new StringBuffer();
           ByteArrayInputStream bais = new ByteArrayInputStream(recordStoreEntry);
           DataInputStream dis = new DataInputStream(bais);
              
            recordEnumeration = recordstore.enumerateRecords(null, null, false);
            msg = "";
            int rec;
            // Each pass fetches the next record and keeps its id for the delete below.
            while (recordEnumeration.hasNextElement()) {
                    rec=recordEnumeration.nextRecordId();
                    recordstore.getRecord(rec, recordStoreEntry, 0);
                    count += 1;
                  // The whole buffer is decoded, past the first field's two writeUTF length bytes.
                  // trim() drops characters up to space at both ends, which removes the zero
                  // padding; each cut stops before the next field's two length bytes.
                  msg = new String(recordStoreEntry);
                  msg=msg.substring(2).trim();
                  int pl9=msg.indexOf("\n");
                  // Continuing from the second field's newline drops the first field.
                  msg=msg.substring(pl9);
                  msg=msg.trim();
                  pl9=msg.indexOf("\n");
                  // With a second field "b", the text is "b", a space, two length bytes and a
                  // newline, so pl9 is 4 and the cut keeps "b " before the trim.
                  msg=msg.substring(0,pl9-2);
                  msg=msg.trim();
                   
                  // The comparison is exact and case-sensitive after both sides are trimmed.
                  if(msg.equals(name.trim()))
                  {
                      recordstore.deleteRecord(rec);
                       recordEnumeration.reset();
                       try{
                       recordstore.closeRecordStore();
                       }catch (Exception re) {
                        }
                          return true;
                  }
            }
            bais.close();
        } catch (Exception re) {
        }
        // Reached when no record matched or when a read failed, and both cases report false.
        recordEnumeration.reset();
         try {
        recordstore.closeRecordStore();
        } catch (Exception re) {
        }
        return false;
   }
          
   /**
    * Adds one record built from the eleven arguments in parameter order, then returns the first
    * enumerated record as labelled text. Returns "error" when the store cannot be opened or
    * created or when the write fails. A null argument throws NullPointerException from the trim
    * loop.
    */
   public String store(String tpr,String prod_pr,String prod_id,String m_no,String prod,String price,String delv,String date,String date1,String payment,String adv) {
        String[] rec = new String[11];
    
       try {
            // Passing true creates the store on first use.
            recordstore = RecordStore.openRecordStore("ProjectManager", true);
        } catch (Exception re) {
           return"error";
        }
       rec[0] = tpr;
       rec[1] = prod_pr;
       rec[2] = prod_id;
       rec[3] = m_no;
       rec[4] = prod;
       rec[5] = price;
       rec[6] = delv;
       rec[7] = date;
       rec[8] = date1;
       rec[9] = payment;
       rec[10] = adv;
      
       
       // empty fields are stored as a placeholder
       for (int i = 0; i < rec.length; i++)
        {
           // Trimming and then appending a space makes every stored field end in a space, so "
           // abc " becomes "abc ". A blank argument reduces to " " and is replaced by "0", a tab
           // and "0", so no field is empty. A newline inside an argument would be read back as a
           // field boundary by the readers' splits.
           rec[i] = rec[i].trim() + " ";
           if(rec[i].equals(" "))
             rec[i] = "0" + "\t" + 0;
         
        }
        
        try {
            // each field is written as a UTF string prefixed by a newline
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            for (int i = 0; i < rec.length; i++) {
                // writeUTF puts a two-byte length before each string. The readers split on the
                // newlines and cut off the two bytes in front of each one.
                dos.writeUTF("\n" + rec[i]);
            }
            // Adds two length bytes and one newline after the last field. Readers that take the
            // last field as the rest of the text remove them with trim().
            dos.writeUTF("\n");
            dos.flush();
            byte[] record = baos.toByteArray();
            // addRecord assigns a new id that is not kept, so the record is found later only by
            // its field contents.
            recordstore.addRecord(record, 0, record.length);
             baos.reset();
            baos.close();
            dos.close();
        } catch (Exception re) {
           return "error";
        }

          
        try {
             recordstore.closeRecordStore();
        } catch (Exception re) {
        }
       
         try {
            // If this reopen fails, the handle stays closed, the read below throws, and an empty
            // string is returned.
            recordstore = RecordStore.openRecordStore("ProjectManager", false);                  
        } catch (Exception re) {
        }
     
        String sts="";
        
        try {
 
           // bais wraps this same array, so once getRecord fills it the bytes can be read through
           // dis.
           byte[] recordStoreEntry = new byte[500];
           StringBuffer sb = new StringBuffer();
           ByteArrayInputStream bais = new ByteArrayInputStream(recordStoreEntry);
           DataInputStream dis = new DataInputStream(bais);
           
            recordEnumeration = recordstore.enumerateRecords(null, null, false);
            msg="";
            sts="";
            // Shows the first record the enumeration returns. With no comparator this need not be
            // the record just added. An empty store makes nextRecordId throw, and the method then
            // returns an empty string.
            recordstore.getRecord(recordEnumeration.nextRecordId(), recordStoreEntry, 0);
               // There are eleven labels, one per stored field, so the loop's readUTF calls
               // consume exactly the eleven fields and leave the closing string unread.
               String[] str2 ={"******Project Name********\t\t","********Project Id******** ","********Client********",
                 "********Total Hours********","******** Current Stage********","********Client Email********",
                 "********Client Phone********","********Scope********","********Start Date********",
                  "********End Date********","********Current Stage********"};
               for (int i = 0; i < str2.length; i++) {
                 // Each value read starts with its stored newline and ends with its added space,
                 // so a label is followed by a line break, the field, a space and another line
                 // break, for example label + "\nabc " + "\n".
                 sts += str2[i] + dis.readUTF() + "\n"; 
                }
                  
              bais.close();
        } catch (Exception re) {
                // A failure part-way returns the labelled lines read so far, untrimmed.
                return sts;
        }
        
          try {
        recordstore.closeRecordStore();
        } catch (Exception re) {
        }
        try {
        recordstore.closeRecordStore();
        } catch (Exception re) {
        }
       
       
      // trim() drops the final line break and the last field's trailing space.
      return sts.trim();
    } 

   /**
    * Returns one entry per record, joining the first and second newline-separated fields with
    * "\n". On an exception, the message is placed at the first unused slot, or the last of the
    * 40 slots when all are used.
    */
   public String[] read() {

        try {
            // A failed open is ignored. enumerateRecords below then throws, and the catch puts the
            // message in slot 0.
            recordstore = RecordStore.openRecordStore("ProjectManager", false);
        } catch (Exception re) {
        }
    
        // The array has 40 fixed slots. Slots after the last record stay null, except slot 0,
        // which starts as an empty string.
        String st1[] = new String[40];
        st1[0] = "";
        int i = 0;
        int j = 1;
        String d="";
         try {
              String prod_pr="";
              String prod_id="";
              String m_no="";
              String prod="";
              String price="";
              String delv="";
          
            
           byte[] recordStoreEntry = new byte[500];
           StringBuffer sb = new StringBuffer();
           ByteArrayInputStream bais = new ByteArrayInputStream(recordStoreEntry);
           DataInputStream dis = new DataInputStream(bais);
           
            recordEnumeration = recordstore.enumerateRecords(null, null, false);
            msg="";
            d="";
              i=0;
            while (recordEnumeration.hasNextElement()) {
                  // nextRecord returns an array sized to the record, so the 500-byte buffer above
                  // does not limit this loop and no leftover bytes follow the data.
                  recordStoreEntry = recordEnumeration.nextRecord();
                  msg = new String(recordStoreEntry);
                  msg=msg.substring(2).trim();
                  int pl9=msg.indexOf("\n");
                  // pl9-2 stops before the second field's length bytes, so this is the first
                  // field. With a first field "ab", the text is "ab", a space, two bytes and a
                  // newline, so pl9 is 5 and the cut is "ab ".
                  prod_pr=msg.substring(0,pl9-2);  
                  prod_pr=prod_pr.trim(); 
                  msg=msg.substring(pl9);
                  msg=msg.trim();
                  pl9=msg.indexOf("\n");
                  // The same cut, made after skipping to the second field's newline, gives the
                  // second field.
                  prod_id=msg.substring(0,pl9-2); 
                   prod_id=prod_id.trim(); 

                  // i counts records read so far and is also the index used by the catch, so a
                  // failure is reported right after the last good entry, or in the last slot.
                  st1[i] = prod_pr +"\n"+ prod_id ;
                   
                  i++;
              
              }
              dis.close();
              } catch (Exception re) {
               st1[Math.min(i,st1.length-1)]=re.toString();
               try {
                   recordstore.closeRecordStore();
               } catch (Exception e) {
               }
               return st1;
              }
            
              recordEnumeration.reset();
             
              try {
                  recordstore.closeRecordStore();
              } catch (Exception re) {
              }
               return st1;
    }

   /**
    * Returns the eleven fields of the first record whose second field equals s after trimming, in
    * slots 0 to 10 of a 60-slot array. When nothing matches, slot 0 holds "" and the other slots
    * are null. On an exception, slot 0 holds the exception text.
    */
   public String[] get(String s) {
    try {
                  recordstore = RecordStore.openRecordStore("ProjectManager", false);
              } catch (Exception re) {
              }
    
    String st1[] = new String[60];
    st1[0] = "";
    int i=0;
    int j=1;
    String op="";
    
         try {
              String tpr="";
              String prod_pr="";
              String prod_id="";
              String m_no="";
              String prod="";
              String price="";
              String delv="";
              String date="";
             String date1="";
             String payment="";
              String adv="";
           byte[] recordStoreEntry = new byte[500];
           StringBuffer sb = new StringBuffer();
           ByteArrayInputStream bais = new ByteArrayInputStream(recordStoreEntry);
           DataInputStream dis = new DataInputStream(bais);
           
            recordEnumeration = recordstore.enumerateRecords(null, null, false);
            msg="";
            op="";
           while (recordEnumeration.hasNextElement()) {
                  recordStoreEntry = recordEnumeration.nextRecord();
                  msg = new String(recordStoreEntry);
                  msg=msg.substring(2).trim();
                  int pl=msg.indexOf("\n");
                  // Each step cuts off the text before the next field's length bytes and newline,
                  // and trims it. The last field, adv, takes the rest of the text.
                  tpr=msg.substring(0,pl-2);
                  tpr=tpr.trim();
                  msg=msg.substring(pl);
                  msg=msg.trim();
                  pl=msg.indexOf("\n");
                  prod_pr=msg.substring(0,pl-2);  
                  prod_pr=prod_pr.trim(); 
                  msg=msg.substring(pl);
                  msg=msg.trim();
                  pl=msg.indexOf("\n");
                     prod_id=msg.substring(0,pl-2); 
                     prod_id=prod_id.trim();
                     msg=msg.substring(pl);
                     msg=msg.trim();
                     pl=msg.indexOf("\n");
                     m_no=msg.substring(0,pl-2); 
                     m_no=m_no.trim();
                     msg=msg.substring(pl);
                     msg=msg.trim();
                     pl=msg.indexOf("\n");
                     prod=msg.substring(0,pl-2);
                     prod=prod.trim();
                     msg=msg.substring(pl);
                     msg=msg.trim();
                     pl=msg.indexOf("\n");
                     price=msg.substring(0,pl-2);
                     price=price.trim();
                     msg=msg.substring(pl);
                     msg=msg.trim();
                     pl=msg.indexOf("\n");
                     delv=msg.substring(0,pl-2);
                     delv=delv.trim();
                      msg=msg.substring(pl);
                      msg=msg.trim();
                     pl=msg.indexOf("\n");
                     date=msg.substring(0,pl-2);
                       date=date.trim();
                       msg=msg.substring(pl);
                      msg=msg.trim();
                     pl=msg.indexOf("\n");
                      date1=msg.substring(0,pl-2);
                      date1=date1.trim();
                      msg=msg.substring(pl);
                      msg=msg.trim();
                     pl=msg.indexOf("\n");
                      payment=msg.substring(0,pl-2);
                      payment=payment.trim();
                      msg=msg.substring(pl);
                      msg=msg.trim();
                      // The trim above also removes adv's trailing space and the record's closing
                      // length bytes and newline, so adv is the bare last field.
                      adv=msg;
                     // Matching uses the second field, exactly and case-sensitively.
                     if(prod_pr.trim().equals(s.trim()))
                      {
                              st1[0]=tpr.trim();
                              st1[1]=prod_pr.trim();
                              st1[2]=prod_id.trim();
                              st1[3]=m_no.trim();
                              st1[4]=prod.trim();
                              st1[5]=price.trim();
                              st1[6]=delv.trim();
                              st1[7]=date.trim();
                              st1[8]=date1.trim();
                              st1[9]=payment.trim();
                              st1[10]=adv.trim();
                             
                             try {
                              recordstore.closeRecordStore();
                              } catch (Exception re) {
                               }
                            return st1;
                           }
                         
          }
              dis.close();
              } catch (Exception re) {
            // i is never advanced in this method, so the exception text always goes into slot 0.
            st1[i]=re.toString();
            try {
                 recordstore.closeRecordStore();
                } catch (Exception e) {
                }
            return st1;
          }
              recordEnumeration.reset();
              try {
                   recordstore.closeRecordStore();
                  } catch (Exception re) {
                  }
                   return st1;  
      }
      
    /**
     * Set to 0 at the start of getMon and getDat and to 1 when a record matches. It is read after
     * the scan to decide whether to write "No Records Found", and it keeps the result of the most
     * recent of those two scans.
     */
    private int stat;
    private Alert alert;
    /**
     * Returns true when any record's second field equals s after trimming. It returns false when
     * none does, when the store cannot be read, or when the close after a match throws.
     */
    public boolean search(String s) {
   try {
            recordstore = RecordStore.openRecordStore("ProjectManager", false);
        } catch (Exception re) {
        }
    String st1[] = new String[40];
    st1[0] = "";
    int i = 0;
   int j = 1;
    String m_no="";
    
         try {
             
              String prod_pr="";
              String prod_id="";
              String prod="";
              String price="";
           byte[] recordStoreEntry = new byte[500];
           StringBuffer sb = new StringBuffer();
           ByteArrayInputStream bais = new ByteArrayInputStream(recordStoreEntry);
           DataInputStream dis = new DataInputStream(bais);
           
            recordEnumeration = recordstore.enumerateRecords(null, null, false);
            msg="";
            m_no="";
           
           while (recordEnumeration.hasNextElement()) {
                  recordStoreEntry = recordEnumeration.nextRecord();
                  msg = new String(recordStoreEntry);
                  // pl is the offset of the first field's newline, behind writeUTF's two length
                  // bytes (the second reads as a newline for an 8-character field). It is reused
                  // as the start offset for each later indexOf, past a field's leading newlines.
                  int pl=msg.indexOf("\n",2);
                  String part0=msg.substring(pl);
                  // With a first field "ab", part0 is a newline, "ab", a space, two length bytes
                  // and the next newline, so wel0 is 6.
                  int wel0=part0.indexOf("\n",pl);
                  // part1, part2 and part3 each start at a field's own newline, so sam1 and sam2
                  // are 0.
                  String part1=part0.substring(wel0);
                  int sam1=part1.indexOf("\n");
                  int wel1=part1.indexOf("\n",pl);
                  String part2=part1.substring(wel1);
                  int sam2=part2.indexOf("\n");
                  int wel2=part2.indexOf("\n",pl);
                  String part3=part2.substring(wel2);
                  
                  String  b =part0.substring(0,wel0).trim();
                  // wel1-2 drops the third field's length bytes. This second field is the value
                  // compared with s.
                  m_no=part1.substring(sam1,wel1-2).trim();
                  String  c =part2.substring(sam2,wel2).trim();
                  String  d =part3.trim();
                  
                     
                      if(m_no.trim().equals(s.trim()))
                       {
                              // If the first close throws, the method returns false even though a
                              // record matched.
                              recordEnumeration.reset();
                              try {
                                   recordstore.closeRecordStore();
                                  } catch (Exception re) {
                                   return false;
                                  }
                              try {
                                   recordstore.closeRecordStore();
                                  } catch (Exception re) {
                                  }
                              return true;
                       }
                           
                }
          
              bais.close();
              
              } catch (Exception re) {
            return false;
          }
              
              recordEnumeration.reset();
              try {
                   recordstore.closeRecordStore();
                  } catch (Exception re) {
                   return false;
                  }
              try {
                   recordstore.closeRecordStore();
                  } catch (Exception re) {
                  }
                     
        return false;  
    }
  
   /**
    * Collects the first field of every record whose third field has characters 4 and 5 equal to s
    * after trimming, placing them in st2 from slot 0 on. When nothing matches, st2[0] is "No
    * Records Found". On an exception it returns st1 instead, with slot 0 holding the exception
    * text.
    */
   public String[] getMon(String s) {
   
    try {
                  recordstore = RecordStore.openRecordStore("ProjectManager", false);
              } catch (Exception re) {
              }
    
    // Both arrays hold 60 entries. A 61st match throws, and the catch then returns st1.
    String st1[] = new String[60];
    String st2[] = new String[60];
    st1[0] = "";
    int i=0;
    // Starts at -1 so that the first match, after j++, lands in slot 0.
    int j=-1;
    String op="";
    
         try {
              String prod_pr="";
              String prod_id="";
              String m_no="";
              String prod="";
              String price="";
              String delv="";
              String date="";
             String date1="";
             String payment="";
              String adv="";
              stat=0;
           byte[] recordStoreEntry = new byte[500];
           StringBuffer sb = new StringBuffer();
           ByteArrayInputStream bais = new ByteArrayInputStream(recordStoreEntry);
           DataInputStream dis = new DataInputStream(bais);
           
            recordEnumeration = recordstore.enumerateRecords(null, null, false);
            msg="";
            op="";
            st2[0]="";
           while (recordEnumeration.hasNextElement()) {
                  recordStoreEntry = recordEnumeration.nextRecord();
                  msg = new String(recordStoreEntry);
                  // Uses the same splitting as search, carried through all eleven fields: part_k
                  // begins at field k's newline, sam_k is 0 for k from 1 on, and wel_k is the next
                  // field's newline.
                  int pl=msg.indexOf("\n",2);
                  String part0=msg.substring(pl);
                  int wel0=part0.indexOf("\n",pl);
                  String part1=part0.substring(wel0);
                  int sam1=part1.indexOf("\n");
                  int wel1=part1.indexOf("\n",pl);
                  String part2=part1.substring(wel1);
                  int sam2=part2.indexOf("\n");
                  int wel2=part2.indexOf("\n",pl);
                  String part3=part2.substring(wel2);
                  int sam3=part3.indexOf("\n");
                  int wel3=part3.indexOf("\n",pl);
                  String part4=part3.substring(wel3);
                  int sam4=part4.indexOf("\n");
                  int wel4=part4.indexOf("\n",pl);
                  String part5=part4.substring(wel4);
                  int sam5=part5.indexOf("\n");
                  int wel5=part5.indexOf("\n",pl);
                  String part6=part5.substring(wel5);
                  int sam6=part6.indexOf("\n");
                  int wel6=part6.indexOf("\n",pl);
                  String part7=part6.substring(wel6);
                  int sam7=part7.indexOf("\n");
                  int wel7=part7.indexOf("\n",pl);
                  String part8=part7.substring(wel7);
                  int sam8=part8.indexOf("\n");
                  int wel8=part8.indexOf("\n",pl);
                  String part9=part8.substring(wel8);
                  int sam9=part9.indexOf("\n");
                  int wel9=part9.indexOf("\n",pl);
                  String part10=part9.substring(wel9);
                   
                  // Only the first field is cut at wel0-2. The other cuts run up to the next
                  // newline and keep two length bytes, which trim() removes only when both are at
                  // most 32, that is, when the following field is short.
                  st1[0]=part0.substring(0,wel0-2).trim();
                  st1[1]=part1.substring(sam1,wel1).trim();
                  st1[2]=part2.substring(sam2,wel2).trim();
                  st1[3]=part3.substring(sam3,wel3).trim();
                  st1[4]=part4.substring(sam4,wel4).trim();
                  st1[5]=part5.substring(sam5,wel5).trim();
                  st1[6]=part6.substring(sam6,wel6).trim();
                  st1[7]=part7.substring(sam7,wel7).trim();
                  st1[8]=part8.substring(sam8,wel8).trim();
                  st1[9]=part9.substring(sam9,wel9).trim();
                  // The last field takes the rest of part9, and trim() drops the closing length
                  // bytes and newline.
                  st1[10]=part9.substring(wel9).trim();
                   
                 // Takes the characters at indexes 4 and 5 of the third field, so "abcd12xy" gives
                 // "12". A third field shorter than six characters, including the placeholder
                 // stored for an empty field, throws, and the method returns st1.
                 String d=(st1[2].substring(4,6)).trim();
                  
                   
                  if(d.equals(s.trim()))
                      {
                          j++;  
                         
                             st2[j]=st1[0];
                             stat=1;
                         }
          }
              dis.close();
              
              } catch (Exception re) {
            st1[i]=re.toString();
            return st1;
          }
             
              recordEnumeration.reset();
             
              if(stat==0)
              {
              
                  st2[0]="No Records Found";
              }
             
              try {
                   recordstore.closeRecordStore();
                  } catch (Exception re) {
                  }
        return st2;
      } 
    
    
    /**
     * Collects the first field of every record whose third field equals s after trimming, using
     * getMon's layout: matches go into st2 from slot 0, "No Records Found" is written when none
     * match, and st1 is returned with the exception text in slot 0 on a failure.
     */
    public String[] getDat(String s) {
 
   try {
                  recordstore = RecordStore.openRecordStore("ProjectManager", false);
              } catch (Exception re) {
              }
    
    String st1[] = new String[60];
    String st2[] = new String[60];
    st1[0] = "";
    int i=0;
    int j=-1;
    String op="";
    
         try {
              String prod_pr="";
              String prod_id="";
              String m_no="";
              String prod="";
              String price="";
              String delv="";
              String date="";
             String date1="";
             String payment="";
              String adv="";
              stat=0;
           byte[] recordStoreEntry = new byte[500];
           StringBuffer sb = new StringBuffer();
           ByteArrayInputStream bais = new ByteArrayInputStream(recordStoreEntry);
           DataInputStream dis = new DataInputStream(bais);
           
            recordEnumeration = recordstore.enumerateRecords(null, null, false);
            msg="";
            op="";
            st2[0]="";
           while (recordEnumeration.hasNextElement()) {
                  recordStoreEntry = recordEnumeration.nextRecord();
                  msg = new String(recordStoreEntry);
                  int pl=msg.indexOf("\n",2);
                  String part0=msg.substring(pl);
                  int wel0=part0.indexOf("\n",pl);
                  String part1=part0.substring(wel0);
                  int sam1=part1.indexOf("\n");
                  int wel1=part1.indexOf("\n",pl);
                  String part2=part1.substring(wel1);
                  int sam2=part2.indexOf("\n");
                  int wel2=part2.indexOf("\n",pl);
                  
                  st1[0]=part0.substring(0,wel0-2).trim();
                  st1[1]=part1.substring(sam1,wel1).trim();
                  // Here the third field is cut at wel2-2, so the next field's length bytes are
                  // dropped before the exact comparison.
                  st1[2]=part2.substring(sam2,wel2-2).trim();
                   
                  String d=(st1[2]).trim();
                  
                   
                  if(d.equals(s.trim()))
                      {
                          j++;  
                         
                             // As in getMon, a 61st match throws and st1 is returned instead.
                             st2[j]=st1[0];
                             stat=1;
                         }
          }
              dis.close();
              
              } catch (Exception re) {
            st1[i]=re.toString();
            return st1;
          }
             
              recordEnumeration.reset();
             
              if(stat==0)
              {
              
                  st2[0]="No Records Found";
              }
             
              try {
                   recordstore.closeRecordStore();
                  } catch (Exception re) {
                  }
        return st2;
       } 
     
    /**
     * Finds the first record whose first field equals s after trimming, and returns true only when
     * that record's fourth field is exactly "Paid". No match, or any exception, gives false.
     */
    public boolean getSearch(String s) {
  
       s=s.trim();   
   try {
                  recordstore = RecordStore.openRecordStore("ProjectManager", false);
              } catch (Exception re) {
              }
    
    String st1[] = new String[60];
    st1[0] = "";
    int i=0;
    int j=0;
    String op="";
    
         try {
              String prod_pr="";
              String prod_id="";
              String m_no="";
              String prod="";
              String price="";
              String delv="";
              String date="";
             String date1="";
             String payment="";
              String adv="";
           byte[] recordStoreEntry = new byte[500];
           StringBuffer sb = new StringBuffer();
           ByteArrayInputStream bais = new ByteArrayInputStream(recordStoreEntry);
           DataInputStream dis = new DataInputStream(bais);
           
            recordEnumeration = recordstore.enumerateRecords(null, null, false);
            msg="";
            op="";
           while (recordEnumeration.hasNextElement()) {
                  recordStoreEntry = recordEnumeration.nextRecord();
                  msg = new String(recordStoreEntry);
                  int pl=msg.indexOf("\n",2);
                  String part0=msg.substring(pl);
                  int wel0=part0.indexOf("\n",pl);
                  String part1=part0.substring(wel0);
                  int sam1=part1.indexOf("\n");
                  int wel1=part1.indexOf("\n",pl);
                  String part2=part1.substring(wel1);
                  int sam2=part2.indexOf("\n");
                  int wel2=part2.indexOf("\n",pl);
                  String part3=part2.substring(wel2);
                  int sam3=part3.indexOf("\n");
                  int wel3=part3.indexOf("\n",pl);
                  String part4=part3.substring(wel3);
                  
                      // Only the first matching record is examined, and the store is closed before
                      // the method returns from inside the loop.
                      if( part0.substring(0,wel0-2).trim().equals(s.trim()))
                       {
                              st1[0]=part0.substring(0,wel0).trim();
                              st1[1]=part1.substring(sam1,wel1).trim();
                              st1[2]=part2.substring(sam2,wel2).trim();
                              // With a fourth field "Paid", part3 is a newline, "Paid", a space,
                              // two bytes and a newline, so wel3 is 8 and the cut "\nPaid " trims
                              // to "Paid".
                              st1[3]=part3.substring(sam3,wel3-2).trim();
                             try {
                              recordstore.closeRecordStore();
                              } catch (Exception re) {
                               }
                         
                             // The comparison is case-sensitive, so "paid" gives false.
                             if(st1[3].equals("Paid"))
                             {
                                 return true;
                             }
                             else
                             {
                                 return false;
                             }
                        }
                        
                           
                }
          
              dis.close();
              
              } catch (Exception re) {
            st1[i]=re.toString();
            return false;
          }
              
              recordEnumeration.reset();
             
              try {
                   recordstore.closeRecordStore();
                  } catch (Exception re) {
                  }
          
        return false;  
      } 
    
    /**
     * Finds the first record whose first field equals s after trimming, and returns true when its
     * third field sorts before today's date written as yyyyMMdd. No match, or an exception, gives
     * false.
     */
    public boolean getSearch1(String s) {
    Date dt = new Date();
        String temp="";
        String year="";
        String month="";
        String day="";
        
          String today="";
       Calendar today1 = Calendar.getInstance();
        today1.setTime(dt);
        int datepart = today1.get(Calendar.YEAR);
        year+=datepart;
        // Calendar.MONTH counts from 0, so 1 is added to get months 1 to 12.
        datepart = today1.get(Calendar.MONTH) + 1;
       
       // today's date as yyyyMMdd
       if(datepart<10) 
       {
        // Single-digit months and days get a leading zero, so a four-digit year gives eight
        // characters; month 3 becomes "03", and day 15 stays "15".
        month="0"+datepart;    
       }
      else
      {
          month+=datepart;
      }
     
      temp=year+month;
        datepart = today1.get(Calendar.DATE);
      if(datepart<10) 
       {
        day="0"+datepart;    
      }
      else
      {
          day+=datepart;
      }
     today=temp+day;
        
       s=s.trim();   
   try {
                  recordstore = RecordStore.openRecordStore("ProjectManager", false);
              } catch (Exception re) {
              }
    
    String st1[] = new String[60];
    st1[0] = "";
    int i=0;
    int j=0;
    String op="";
    
         try {
              String prod_pr="";
              String prod_id="";
              String m_no="";
              String prod="";
           byte[] recordStoreEntry = new byte[500];
           StringBuffer sb = new StringBuffer();
           ByteArrayInputStream bais = new ByteArrayInputStream(recordStoreEntry);
           DataInputStream dis = new DataInputStream(bais);
           
            recordEnumeration = recordstore.enumerateRecords(null, null, false);
            msg="";
            op="";
           while (recordEnumeration.hasNextElement()) {
                  recordStoreEntry = recordEnumeration.nextRecord();
                  msg = new String(recordStoreEntry);
                  int pl=msg.indexOf("\n",2);
                  String part0=msg.substring(pl);
                  int wel0=part0.indexOf("\n",pl);
                  String part1=part0.substring(wel0);
                  int sam1=part1.indexOf("\n");
                  int wel1=part1.indexOf("\n",pl);
                  String part2=part1.substring(wel1);
                  int sam2=part2.indexOf("\n");
                  int wel2=part2.indexOf("\n",pl);
                  String part3=part2.substring(wel2);
                  int sam3=part3.indexOf("\n");
                  int wel3=part3.indexOf("\n",pl);
                  
                      if( part0.substring(0,wel0-2).trim().equals(s.trim()))
                       {
                              st1[0]=part0.substring(0,wel0).trim();
                              st1[1]=part1.substring(sam1,wel1).trim();
                              // The third field is cut at wel2-2 so the next field's length bytes
                              // do not reach the comparison.
                              st1[2]=part2.substring(sam2,wel2-2).trim();
                              st1[3]=part3.substring(sam3,wel3).trim();
                             try {
                              recordstore.closeRecordStore();
                              } catch (Exception re) {
                               }
                             
               // compareTo orders the two strings character by character, which matches date order
               // for two eight-digit yyyyMMdd strings. A field equal to today gives false. The
               // placeholder "0", tab, "0" sorts below today because the year's first digit is
               // never 0, so it gives true.
               if(st1[2].compareTo(today.trim())<0)
                {
                   return true;
                }
               else
               {
                   return false;
               }
                             
                        }
                        
                           
                }
          
              dis.close();
              
              } catch (Exception re) {
            // Any exception, including a record whose text cannot be split this way, returns
            // false.
            st1[i]=re.toString();
            return false;
          }
              
              recordEnumeration.reset();
            
              try {
                  recordstore.closeRecordStore();
                  } catch (Exception re) {
                  }
        return false;  
     } 
}
